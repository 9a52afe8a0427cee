/*
 * Robolectric tests of the splash screen, each starting from AppHost.prepare with the local game
 * server running. They check how the app start passes its settings on, and the hidden 100-segment
 * loading bar and its animations. They also cover SDK initialization with its retry dialog, and
 * the logo chain that leads to the dragon frames, the background music and the loading workflow.
 * Looper time is advanced through AppHost until a view, service or started activity appears. The
 * workflow and the SDK callback both have to finish before the login screen opens, and it opens
 * once. Further tests set progress and tip states directly, and check back, pause and the exit
 * flag.
 */
package com.fenrirex.hw.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.GameParamInfo;

import com.norlaren.game.hw.BackgroundMusicService;
import com.norlaren.game.hw.CustomConfig;
import com.norlaren.game.hw.R;
import com.norlaren.game.hw.common.BaseApp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	/**
	 * The Robolectric application, used to read the activities and services it was asked to start.
	 */
	private Application app;

	@BeforeClass
	public static void startHost() throws Exception {
		AppHost.startGameServer();
	}

	@Before
	public void setUp() throws Exception {
		AppHost.prepare();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * setup() runs create, start and resume, so every test begins on a resumed splash.
	 */
	private ActivityController<SplashActivity> launch() {
		return Robolectric.buildActivity(SplashActivity.class).setup();
	}

	private static int resId(android.graphics.drawable.Drawable drawable) {
		// Robolectric records which resource a drawable was built from; this lets the tests
		// compare backgrounds with R.drawable ids.
		return shadowOf(drawable).getCreatedFromResId();
	}

	/** Runs time until the app starts an activity or time is up; returns it or null. */
	private Intent runUntilActivityStarted(long millis) throws Exception {
		// peek leaves the intent queued so that get can take it; when time runs out with none
		// started, get returns null.
		AppHost.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, millis);
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void appStartHandsConfigToCustomConfig() throws Exception {
		assertSame(app, BaseApp.instance);
		// The API address is expected to equal the game.api.address system property, and the
		// partner id comes from Config.
		assertEquals(System.getProperty("game.api.address"), CustomConfig.apiDomain);
		assertEquals(new Config().getPartenerId(), CustomConfig.partnerId);
	}

	@Test
	public void splashShowsHiddenLoadingBarAndRunsItsAnimations() throws Exception {
		SplashActivity splash = launch().get();
		LinearLayout bar = splash.findViewById(R.id.loadign_ly);
		// One segment per percent. Segment i shows image i+1; for example, index 36 uses
		// processup_37.
		assertEquals(100, bar.getChildCount());
		for (int i = 0; i < 100; i++) {
			assertEquals(View.INVISIBLE, bar.getChildAt(i).getVisibility());
		}
		assertEquals(R.drawable.processup_37, resId(bar.getChildAt(36).getBackground()));
		// The cursor's animation already runs while the cursor itself stays hidden until progress
		// is first shown.
		assertTrue(((AnimationDrawable) splash.findViewById(R.id.guangbiao).getBackground()).isRunning());
		assertEquals(View.INVISIBLE, splash.findViewById(R.id.guangbiao).getVisibility());
		assertEquals(View.INVISIBLE, splash.findViewById(R.id.tips_jindu).getVisibility());
		assertEquals(View.INVISIBLE, splash.findViewById(R.id.img_logo_heng).getVisibility());
		assertEquals(View.INVISIBLE, splash.findViewById(R.id.dragon_hero).getVisibility());
		for (int id : new int[] { R.id.img_cloud, R.id.img_bigcircle, R.id.img_smallcircle }) {
			assertTrue(((AnimationDrawable) ((ImageView) splash.findViewById(id)).getDrawable()).isRunning());
		}
		// The tips blink one after the other: 9, 10, 11, then 9 again.
		int[] tips = { R.id.img_tip_9, R.id.img_tip_10, R.id.img_tip_11, R.id.img_tip_9 };
		// Each step checks that the current tip blinks and the next does not yet, then waits up to
		// 1 s for the next to start. The last pair checks the wrap from 11 back to 9.
		for (int i = 1; i < tips.length; i++) {
			View blinking = splash.findViewById(tips[i - 1]);
			View next = splash.findViewById(tips[i]);
			assertNotNull(blinking.getAnimation());
			assertNull(next.getAnimation());
			assertTrue(AppHost.runUntil(() -> next.getAnimation() != null, 1000));
		}
	}

	@Test
	public void sdkInitOnConnectedNetworkMarksLoginScreenInit() throws Exception {
		launch();
		// 100 ms is enough for initSDK to answer 0 on a connected network and for the screen to
		// set isInit.
		AppHost.run(100);
		assertTrue(LoginCenterActivity.isInit);
		assertNull(AppHost.shownDialog());
	}

	@Test
	public void failedSdkInitShowsRetryDialogUntilInitSucceeds() throws Exception {
		// With no network, initSDK answers -100, which shows the retry dialog. The dialog cannot
		// be cancelled, and 确定 tries again, failing again until the network returns.
		AppHost.network(false);
		launch();
		AppHost.run(100);
		assertFalse(LoginCenterActivity.isInit);
		Dialog dialog = AppHost.shownDialog();
		assertTrue(AppHost.texts(dialog).contains("初始化失败，请重试"));
		assertFalse(shadowOf(dialog).isCancelable());
		AppHost.press(dialog, "确定");
		AppHost.run(100);
		assertTrue(AppHost.texts(AppHost.shownDialog()).contains("初始化失败，请重试"));
		AppHost.network(true);
		AppHost.press(AppHost.shownDialog(), "确定");
		AppHost.run(100);
		assertTrue(LoginCenterActivity.isInit);

		// An SDK that throws on init shows the same dialog.
		AppHost.setSdk(new UCGameSDK() {
			@Override
			public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
					UCCallbackListener<String> listener) {
				throw new IllegalStateException("init failed");
			}
		});
		// The exception reaches the screen during launch, so the dialog is there without advancing
		// time.
		launch();
		assertFalse(LoginCenterActivity.isInit);
		assertTrue(AppHost.texts(AppHost.shownDialog()).contains("初始化失败，请重试"));
	}

	@Test
	public void logoChainEndsInDragonFramesThenMusicAndWorkflow() throws Exception {
		SplashActivity splash = launch().get();
		View logo = splash.findViewById(R.id.FT_logo);
		View hero = splash.findViewById(R.id.dragon_hero);
		ImageView dragon = splash.findViewById(R.id.start_long);
		// The first logo flash animates at launch, and the dragon frames stay hidden until the
		// logo chain ends, within 10 s.
		assertNotNull(splash.findViewById(R.id.logoflashim1).getAnimation());
		assertEquals(View.INVISIBLE, dragon.getVisibility());
		assertTrue(AppHost.runUntil(() -> logo.getVisibility() == View.GONE, 10_000));
		assertEquals(View.VISIBLE, hero.getVisibility());
		assertNotNull(hero.getAnimation());
		assertEquals(View.VISIBLE, dragon.getVisibility());
		// No service is started until the dragon frames finish, which can take up to 60 s of
		// looper time.
		assertNull(shadowOf(app).getNextStartedService());
		assertTrue(AppHost.runUntil(() -> shadowOf(app).peekNextStartedService() != null, 60_000));
		Intent music = shadowOf(app).getNextStartedService();
		// The frame thread posts its last frame, then starts the music at once: let the main
		// looper run what it posted before reading the frame.
		AppHost.runUntil(() -> resId(dragon.getBackground()) == R.drawable.long_00048, 1000);
		assertEquals(R.drawable.long_00048, resId(dragon.getBackground()));
		// Two media opens come before the music service runs; starting the service opens a third
		// and plays the player held in its static field.
		assertEquals(2, AppHost.mediaOpened);
		assertEquals("BACKGROUND", music.getType());
		assertEquals(BackgroundMusicService.class.getName(), music.getComponent().getClassName());
		Robolectric.buildService(BackgroundMusicService.class, music).create().startCommand(0, 1);
		assertTrue(((MediaPlayer) AppHost.getStatic(BackgroundMusicService.class, "player")).isPlaying());
		assertEquals(3, AppHost.mediaOpened);
		// The workflow's first task, AnimTime, shows the loading bar 6 s after it starts.
		View loading = splash.findViewById(R.id.loading_id);
		// After 5000 ms the bar is still hidden, and it must appear within the next 2000 ms,
		// bracketing the 6 s mark.
		AppHost.run(5000);
		assertEquals(View.INVISIBLE, loading.getVisibility());
		assertTrue(AppHost.runUntil(() -> loading.getVisibility() == View.VISIBLE, 2000));
	}

	@Test
	public void workflowFillsLoadingBarAndOpensLoginScreenOnce() throws Exception {
		ActivityController<SplashActivity> controller = launch();
		SplashActivity splash = controller.get();
		Intent login = runUntilActivityStarted(60_000);
		assertEquals(View.VISIBLE, splash.findViewById(R.id.loading_id).getVisibility());
		assertEquals(LoginCenterActivity.class.getName(), login.getComponent().getClassName());
		// NEW_TASK is the only flag set on the login intent.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
		assertTrue(splash.isFinishing());
		AppHost.run(100);
		assertEquals("100%", ((TextView) splash.findViewById(R.id.jindu_number)).getText().toString());
		// The label reads 100% while the stored progress stops at 99, the index of the last
		// segment.
		assertEquals(99, splash.getLoadingProgress());
		// A further second with no new start shows that the login screen opens only once.
		assertNull(runUntilActivityStarted(1000));
	}

	@Test
	public void loginScreenOpensOnceWhenSdkInitEndsAfterWorkflow() throws Exception {
		// Init fails without network, so the workflow reaches 99 but must not open the login
		// screen. The screen opens only after a successful retry, within 500 ms, and only once.
		AppHost.network(false);
		SplashActivity splash = launch().get();
		assertTrue(AppHost.runUntil(() -> splash.getLoadingProgress() == 99, 60_000));
		assertNull(shadowOf(app).getNextStartedActivity());
		AppHost.network(true);
		AppHost.press(AppHost.shownDialog(), "确定");
		Intent login = runUntilActivityStarted(500);
		assertEquals(LoginCenterActivity.class.getName(), login.getComponent().getClassName());
		assertNull(runUntilActivityStarted(500));
	}

	@Test
	public void loadingBarOnlyRevealsAndKeepsItsBounds() throws Exception {
		SplashActivity splash = launch().get();
		LinearLayout bar = splash.findViewById(R.id.loadign_ly);
		TextView number = splash.findViewById(R.id.jindu_number);
		// Moving from 20 to 35 reveals segments 0 to 34, sets the label to 35% and shows the tip
		// and cursor.
		splash.setLoadingProgress(20);
		splash.setLoadingProgress(35);
		AppHost.run(50);
		for (int i = 0; i < 100; i++) {
			assertEquals("segment " + i, i < 35 ? View.VISIBLE : View.INVISIBLE, bar.getChildAt(i).getVisibility());
		}
		assertEquals("35%", number.getText().toString());
		assertEquals(View.VISIBLE, splash.findViewById(R.id.tips_jindu).getVisibility());
		assertEquals(View.VISIBLE, splash.findViewById(R.id.guangbiao).getVisibility());
		// Progress 0, -5 and 101 are all ignored, leaving the value and the label at 35.
		for (int outside : new int[] { 0, -5, 101 }) {
			splash.setLoadingProgress(outside);
		}
		AppHost.run(50);
		assertEquals(35, splash.getLoadingProgress());
		assertEquals("35%", number.getText().toString());
		// Lowering progress to 10 changes the value but hides no segment; segment 34 stays
		// visible.
		splash.setLoadingProgress(10);
		AppHost.run(50);
		assertEquals(10, splash.getLoadingProgress());
		assertEquals(View.VISIBLE, bar.getChildAt(34).getVisibility());
		// 100 is stored as 99, and the last segment, 99, is shown.
		splash.setLoadingProgress(100);
		AppHost.run(50);
		assertEquals(99, splash.getLoadingProgress());
		assertEquals(View.VISIBLE, bar.getChildAt(99).getVisibility());
	}

	@Test
	public void tipStatesSetTheirTipPairs() throws Exception {
		SplashActivity splash = launch().get();
		View tip3 = splash.findViewById(R.id.img_tip_3);
		View tip4 = splash.findViewById(R.id.img_tip_4);
		// Each tip state sets tips 3 and 4 as a pair; the 50 ms run lets the main looper apply it
		// before the backgrounds are read.
		splash.showUdating();
		AppHost.run(50);
		assertEquals(R.drawable.up_tip11, resId(tip3.getBackground()));
		assertEquals(R.drawable.up_tip10, resId(tip4.getBackground()));
		splash.shoWDownload();
		AppHost.run(50);
		assertEquals(R.drawable.up_tip12, resId(tip3.getBackground()));
		assertEquals(R.drawable.up_tip4, resId(tip4.getBackground()));
		splash.showLoading();
		AppHost.run(50);
		assertEquals(R.drawable.up_tip3, resId(tip3.getBackground()));
		assertEquals(R.drawable.up_tip4, resId(tip4.getBackground()));
	}

	@Test
	public void backGoesHomeExitFlagFinishesResumedSplashAndPausePausesMusic() throws Exception {
		ActivityController<SplashActivity> controller = launch();
		Intent music = new Intent(app, BackgroundMusicService.class).setType("BACKGROUND");
		// The music service is started so that pausing the splash can be seen to pause its player.
		Robolectric.buildService(BackgroundMusicService.class, music).create().startCommand(0, 1);
		// Back sends the user to the home screen and leaves the splash running.
		controller.get().onBackPressed();
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertFalse(controller.get().isFinishing());
		controller.pause();
		assertFalse(((MediaPlayer) AppHost.getStatic(BackgroundMusicService.class, "player")).isPlaying());
		controller.resume();
		assertFalse(controller.get().isFinishing());
		// A splash launched after exit() does not finish, and its launch clears the exit flag.
		BaseApp.exit();
		assertFalse(launch().get().isFinishing());
		assertFalse(BaseApp.isOrderToExit());
		BaseApp.exit();
		// With the flag set again, resuming the existing splash finishes it.
		controller.pause().resume();
		assertTrue(controller.get().isFinishing());
	}
}
