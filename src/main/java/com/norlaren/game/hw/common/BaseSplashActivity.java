/*
 * Drives a splash and loading screen: it builds a 100-segment progress bar, runs looping frame and
 * blink animations, and swaps tip images when told to show loading, updating or downloading. init
 * calls findView, which must run before any progress or tip call because it sets up the views
 * those calls use. ShowFlashAnimi starts a chain of steps, each started from the previous one's
 * end listener: the optional flash image, two logo fades, the hero scale-in, and then a
 * frame-by-frame "long" animation on a worker thread. That thread runs the caller's callback when
 * it stops. Progress updates and tip swaps are posted to views, so they can be called from any
 * thread.
 */
package com.norlaren.game.hw.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaren.game.hw.BackgroundMusicService;
import com.norlaren.game.hw.R;
import com.norlaren.game.hw.SpHelper;
import com.norlaren.game.hw.splash.SplashBaseActivity;

import java.lang.reflect.Field;

@SuppressLint("UseSparseArrays") public class BaseSplashActivity extends
		SplashBaseActivity {

	private AnimationDrawable animationDrawableCloud;
	private AnimationDrawable animationDrawableBigcircle;
	private AnimationDrawable animationDrawableSmallcircle;
	private ImageView tip3;
	private ImageView tip4;
	/**
	 * Number of segments shown so far, which equals the last accepted progress value. It is
	 * clamped to 99 when progress reaches 100, so that it can also serve as a child index.
	 */
	private int mCurrentProgress = 0;
	/**
	 * Segment count and the highest progress value accepted; the bar has one child view per
	 * percent.
	 */
	private int childs = 100;
	private TextView jindu_number;
	private LinearLayout load_progrss_ly;
	private ImageView guangbiao;
	private FrameLayout tips_jindu;
	private MediaPlayer mediaPlayerLong;
	private MediaPlayer mediaPlayerShort;

	protected void loadCurrentView() {
		setContentView(R.layout.new_splash);
	}
	protected void findView() {
		guangbiao = findViewById(R.id.guangbiao);
		tips_jindu = findViewById(R.id.tips_jindu);
		jindu_number = findViewById(R.id.jindu_number);
		load_progrss_ly = findViewById(R.id.loadign_ly);
		// Segments are only built when the layout has fewer than 100 children; the hide loop below
		// still assumes exactly 100 exist.
		int count = load_progrss_ly.getChildCount();
		if(count < childs){
			// one progress segment per percent, looked up as R.drawable.processup_<n>
			for(int i=1;i<=childs;i++){
				ImageView segment=new ImageView(this);
				try {
					Class drawableClass = Class.forName("com.norlaren.game.hw.R$drawable");
					Field field = drawableClass.getField("processup_" + i);
					int id = field.getInt(null);
					segment.setBackgroundResource(id);
					LinearLayout.LayoutParams segmentParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1.0f);
					load_progrss_ly.addView(segment, segmentParams);
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
		// All segments start hidden; setLoadingProgress reveals them left to right.
		for(int i=0;i<childs;i++){
			load_progrss_ly.getChildAt(i).setVisibility(View.INVISIBLE);
		}
		// The cursor's background must be an AnimationDrawable in the layout, or this cast throws.
		AnimationDrawable draw = (AnimationDrawable) guangbiao.getBackground();
		draw.start();
		
		tips_jindu.setVisibility(View.INVISIBLE);
		guangbiao.setVisibility(View.INVISIBLE);
		// Starts the endless tip9 → tip10 → tip11 blink cycle.
		AlphaForeverTip9();
		tip3 = findViewById(R.id.img_tip_3);
		tip4 = findViewById(R.id.img_tip_4);
		findViewById(R.id.img_logo_heng).setVisibility(View.INVISIBLE);
		findViewById(R.id.dragon_hero).setVisibility(View.INVISIBLE);
		runAnimiCloud();
		runAnimiSmallcircle();
		runAnimiBigcircle();
	}

	private void runAnimiCloud() {
		ImageView img_cloud = findViewById(R.id.img_cloud);
		img_cloud.setImageResource(R.drawable.anim_cloud);
		animationDrawableCloud = (AnimationDrawable) img_cloud.getDrawable();
		animationDrawableCloud.start();
	}

	private void runAnimiBigcircle() {
		ImageView img_bigcircle = findViewById(R.id.img_bigcircle);
		img_bigcircle.setImageResource(R.drawable.anim_bigcircle);
		animationDrawableBigcircle = (AnimationDrawable) img_bigcircle.getDrawable();
		animationDrawableBigcircle.start();
	}

	private void runAnimiSmallcircle() {
		ImageView img_smallcircle = findViewById(R.id.img_smallcircle);
		img_smallcircle.setImageResource(R.drawable.anim_smallcircle);
		animationDrawableSmallcircle = (AnimationDrawable) img_smallcircle.getDrawable();
		animationDrawableSmallcircle.start();
	}

	/**
	 * findView runs first so the views exist before the exit flag is cleared and before SpHelper
	 * gets its context.
	 */
	protected void init() {
		findView();
		BaseApp.setOrderToExit(false);
		SpHelper.setContext(this);
	}
	@Override protected void onResume() {
		super.onResume();
		// A pending exit request, set elsewhere while this screen was in the background, closes it
		// on return; init clears the flag on entry.
		if (BaseApp.isOrderToExit()) {
			finish();
		}
	}

	@Override protected void onPause() {
		super.onPause();
		BackgroundMusicService.pauseMusic();
	}
	@Override protected void onDestroy() {
		// Stops the three frame animations started in findView and drops their references.
		if (animationDrawableCloud != null) {
			animationDrawableCloud.stop();
			animationDrawableCloud = null;
		}
		if (animationDrawableBigcircle != null) {
			animationDrawableBigcircle.stop();
			animationDrawableBigcircle = null;
		}
		if (animationDrawableSmallcircle != null) {
			animationDrawableSmallcircle.stop();
			animationDrawableSmallcircle = null;
		}
		System.gc();
		super.onDestroy();
	}

	/**
	 * Back sends the user to the home screen instead of finishing this activity.
	 */
	@Override public void onBackPressed() {
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addCategory(Intent.CATEGORY_HOME);
		startActivity(i);
	}
	@Override public void setLoadingProgress(final int n) {
		
		load_progrss_ly.post(new Runnable() {
			
			@Override public void run() {
				// Values outside 1..100 are ignored; the cursor and label stay as they were.
				if (n <= 0||n>childs) { return; }
				tips_jindu.setVisibility(View.VISIBLE);
				guangbiao.setVisibility(View.VISIBLE);
				jindu_number.setText(n+"%");
				// Only new segments are revealed, and a lower value never hides any. For example,
				// going from 30 to 35 shows children 30 to 34.
				if (n > mCurrentProgress) {
					for (int i = 0; i < n - mCurrentProgress; i++) {
						load_progrss_ly.getChildAt(mCurrentProgress + i).setVisibility(View.VISIBLE);
					}
				}
				mCurrentProgress = n;
				// At 100 there is no child 100, so the index drops to 99; getLoadingProgress then
				// reports 99.
				if(mCurrentProgress == childs){
					mCurrentProgress =childs-1;
				}
				// x is the left edge of the segment after the last visible one, in the parent's
				// coordinates. It adds the bar's own left offset because the segments' positions
				// are measured inside the bar.
				int x = load_progrss_ly.getChildAt(mCurrentProgress).getLeft() + load_progrss_ly.getLeft();
				move(x, 0, tips_jindu,3);
				move(x, 0, guangbiao,2);
			}
		});
		
	}
	/**
	 * Places the view so that x falls at 1/scale of its width from its left edge. For example, a
	 * width of 60 with scale 2 gives params.x = x − 30, which centers the view. The view's parent
	 * must use AbsoluteLayout params.
	 */
	private void move(int x, int y, View view,int scale) {
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
		params.x = x-view.getWidth()/scale;
		params.y = y;
		view.setLayoutParams(params);
	}
	@Override public int getLoadingProgress() {
		return mCurrentProgress;
	}
	@Override public void jumpToLoginCenterActivity() {
	}
	/**
	 * Each tip view is updated through post, so these three methods can be called off the UI
	 * thread once findView has run.
	 */
	@Override public void showLoading() {
		tip3.post(new Runnable() {
			
			@Override public void run() {
				tip3.setBackgroundResource(R.drawable.up_tip3);
			}
		});
		tip4.post(new Runnable() {
			
			@Override public void run() {
				tip4.setBackgroundResource(R.drawable.up_tip4);
			}
		});
		
	}
	@Override public void showUdating() {
		tip3.post(new Runnable() {
			
			@Override public void run() {
				tip3.setBackgroundResource(R.drawable.up_tip11);
			}
		});
		tip4.post(new Runnable() {
			
			@Override public void run() {
				tip4.setBackgroundResource(R.drawable.up_tip10);
			}
		});
		
	}
	@Override public void shoWDownload() {
		tip3.post(new Runnable() {
			
			@Override public void run() {
				tip3.setBackgroundResource(R.drawable.up_tip12);
			}
		});
		tip4.post(new Runnable() {
			
			@Override public void run() {
				tip4.setBackgroundResource(R.drawable.up_tip4);
			}
		});
	}
	/**
	 * Fades from opaque to invisible in 200 ms. Without fill-after the view snaps back to opaque,
	 * which gives a blink.
	 */
	private AlphaAnimation AlphaForTip() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.0f);
		alphaAnimation.setDuration(200);// 设置动画持续时间
		alphaAnimation.setFillAfter(false);
		return alphaAnimation;
	}
	/**
	 * Each blink's end starts the next tip, cycling 9 → 10 → 11 → 9. If a tip view is absent, no
	 * animation starts there and the cycle stops.
	 */
	private void AlphaForeverTip9() {
		AlphaAnimation alphaAnimation = AlphaForTip();
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override public void onAnimationStart(Animation animation) {
				
			}
			
			@Override public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override public void onAnimationEnd(Animation animation) {
				AlphaForeverTip10();
			}
		});
		if(findViewById(R.id.img_tip_9) != null) {
			findViewById(R.id.img_tip_9).startAnimation(alphaAnimation);
		}
	}
	private void AlphaForeverTip10() {
		AlphaAnimation alphaAnimation = AlphaForTip();
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override public void onAnimationStart(Animation animation) {
				
			}
			
			@Override public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override public void onAnimationEnd(Animation animation) {
				AlphaForeverTip11();
			}
		});
		if(findViewById(R.id.img_tip_10) != null) {
			findViewById(R.id.img_tip_10).startAnimation(alphaAnimation);
		}
	}
	private void AlphaForeverTip11() {
		AlphaAnimation alphaAnimation = AlphaForTip();
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override public void onAnimationStart(Animation animation) {
				
			}
			
			@Override public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override public void onAnimationEnd(Animation animation) {
				AlphaForeverTip9();
			}
		});
		if(findViewById(R.id.img_tip_11) != null) {
			findViewById(R.id.img_tip_11).startAnimation(alphaAnimation);
		}
	}
	/**
	 * When a flash screen is configured, its image shows for about 2.7 s before the logo sequence
	 * starts. Otherwise the logo sequence starts at once. The callback runs only after runLong's
	 * frame thread ends.
	 */
	protected void ShowFlashAnimi(final IConfig config,final Runnable onAnimFinishCallback) {
		final FrameLayout FT_logo = findViewById(R.id.FT_logo);
		if(config.isHaveFlashScreen()){
			FT_logo.findViewById(R.id.logoflashim2).setBackgroundResource(config.getFlashScreenId());
			FT_logo.findViewById(R.id.logoflashim2).setVisibility(View.VISIBLE);
			FT_logo.findViewById(R.id.logoflashim1).setVisibility(View.INVISIBLE);
		} else {
			FT_logo.findViewById(R.id.logoflashim1).setVisibility(View.VISIBLE);
		}
		runOnUiThread(new Runnable() {
			@Override public void run() {
				if(config.isHaveFlashScreen()){
					final ImageView imv = FT_logo.findViewById(R.id.logoflashim2);
					imv.setVisibility(View.VISIBLE);
					imv.setBackgroundResource(config.getFlashScreenId());
					// Stage two: fade from 0.9 to 0 over 200 ms, started when stage one ends.
					final AlphaAnimation animation2 = new AlphaAnimation(0.9f, 0.0f);
					animation2.setDuration(200);// 设置动画持续时间
					animation2.setFillAfter(true);
					// Stage one: a near-static hold from 1 to 0.9 over 2500 ms.
					final AlphaAnimation animation = new AlphaAnimation(1f, 0.9f);
					animation.setDuration(2500);// 设置动画持续时间
					animation.setFillAfter(true);
					animation.setAnimationListener(new Animation.AnimationListener() {

						@Override public void onAnimationStart(Animation animation) {
							
						}

						@Override public void onAnimationRepeat(Animation animation) {
							
						}

						@Override public void onAnimationEnd(Animation animation) {
							System.gc();
							imv.startAnimation(animation2);
						}
					});
					animation2.setAnimationListener(new Animation.AnimationListener() {

						@Override public void onAnimationStart(Animation animation) {
							
						}

						@Override public void onAnimationRepeat(Animation animation) {
							
						}

						@Override public void onAnimationEnd(Animation animation) {
							System.gc();
							runAnimaitionS(onAnimFinishCallback);
						}
					});
					imv.startAnimation(animation);
				} else {
					runAnimaitionS(onAnimFinishCallback);
				}
			}
		});
	}
	/**
	 * Second logo step: switches to the default logo image, runs the first fade animation and then
	 * hands off to runAnimaitionq.
	 */
	private void runAnimaitionS(final Runnable onAnimFinishCallback) {
		final FrameLayout FT_logo = findViewById(R.id.FT_logo);
		Animation fadeOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.anim_egame_fadeouts);
		fadeOutAnimation.setFillAfter(true);
		FT_logo.findViewById(R.id.logoflashim1).setAnimation(fadeOutAnimation);
		FT_logo.findViewById(R.id.logoflashim1).setVisibility(View.VISIBLE);
		FT_logo.findViewById(R.id.logoflashim2).setVisibility(View.INVISIBLE);
		fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override public void onAnimationStart(Animation animation) {
			}

			@Override public void onAnimationRepeat(Animation animation) {
			}

			@Override public void onAnimationEnd(Animation animation) {
				System.gc();
				runAnimaitionq(onAnimFinishCallback);
			}
		});
	}

	/**
	 * Third logo step: a second fade on the same logo image, then the hero scene.
	 */
	private void runAnimaitionq(final Runnable onAnimFinishCallback) {
		final FrameLayout FT_logo = findViewById(R.id.FT_logo);
		Animation fadeOutAnimationq = AnimationUtils.loadAnimation(this,
				R.anim.anim_egame_fadeoutq);
		fadeOutAnimationq.setFillAfter(true);
		FT_logo.findViewById(R.id.logoflashim1).setAnimation(fadeOutAnimationq);
		fadeOutAnimationq.setAnimationListener(new Animation.AnimationListener() {

			@Override public void onAnimationStart(Animation animation) {
			}

			@Override public void onAnimationRepeat(Animation animation) {
			}

			@Override public void onAnimationEnd(Animation animation) {
				showTheBaseAnimi(onAnimFinishCallback);
				System.gc();
			}
		});
	}

	/**
	 * Removes the logo frame and scales in the hero. runLong starts right away, so the frame
	 * animation overlaps the scale-in.
	 */
	private void showTheBaseAnimi(final Runnable onAnimFinishCallback) {
		final FrameLayout FT_logo = findViewById(R.id.FT_logo);
		FT_logo.setVisibility(View.GONE);
		findViewById(R.id.dragon_hero).setVisibility(View.VISIBLE);
		Animation ani = AnimationUtils.loadAnimation(this,
				R.anim.anim_egame_scaleout);
		findViewById(R.id.dragon_hero).startAnimation(ani);
		ani.setAnimationListener(new Animation.AnimationListener() {

			@Override public void onAnimationStart(Animation animation) {
			}

			@Override public void onAnimationRepeat(Animation animation) {
			}

			@Override public void onAnimationEnd(Animation animation) {
				System.gc();
			}
		});
		runLong(onAnimFinishCallback);
	}
	/**
	 * Each player releases itself when playback completes.
	 */
	private void playVoiceLong() {
		mediaPlayerLong = MediaPlayer.create(this, R.raw.long_sound);
		mediaPlayerLong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		mediaPlayerLong.start();
	}
	private void playVoiceShort() {
		mediaPlayerShort = MediaPlayer.create(this, R.raw.tsword_00);
		mediaPlayerShort.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		mediaPlayerShort.start();
	}
	/**
	 * Shows frames 3 to 48, which is 46 frames. Each of frames 3 to 42 waits 58 ms and each of
	 * frames 43 to 48 waits 100 ms, about 2.9 s of waiting in all.
	 */
	private void runLong(final Runnable onAnimFinishCallback) {
		final ImageView iv = findViewById(R.id.start_long);
		iv.setVisibility(View.VISIBLE);
		playVoiceLong();
		// plays frames R.drawable.long_00003 .. long_00048, then reports completion
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				int frame = 3;
				try {
					while (frame <= 48) {
						Thread.sleep(frame<43?58:100);
						String frameName;
						// Pads to five digits: frame 7 becomes "long_00007" and frame 12 becomes
						// "long_00012".
						if(frame<10){
							frameName = "long_0000"+frame;
						} else {
							frameName = "long_000"+frame;
						}
						Class drawableClass = Class.forName("com.norlaren.game.hw.R$drawable");
						Field field = drawableClass.getField(frameName);
						final int frameId = field.getInt(null);
						// Frames are set on the UI thread through post, because this loop runs on
						// a worker thread.
						iv.post(new Runnable() {
							@Override public void run() {
								iv.setBackgroundResource(frameId);
							}
						});
						frame++;
						// frame is already incremented here, so the short sound starts after frame
						// 44 is posted.
						if(frame == 45){
							playVoiceShort();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}finally{
					// The callback runs on this worker thread, whether the loop finished or
					// failed.
					onAnimFinishCallback.run();
				}
			}
		});
		thread.start();
	}
}
