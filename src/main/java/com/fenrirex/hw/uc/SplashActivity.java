/*
 * Shows the splash layout, registers a logout listener and starts UC SDK initialisation, then
 * plays the flash animation, whose end starts the background music service and runs the workflow
 * on a new thread. Moving to LoginCenterActivity needs two events, a call to
 * jumpToLoginCenterActivity and init code 0, and these can arrive in either order. Each path sets
 * its own flag and triggers the jump when the other has already happened. A failed init shows a
 * dialog that reruns the initialisation.
 */
package com.fenrirex.hw.uc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.norlaren.game.hw.BackgroundMusicService;
import com.norlaren.game.hw.common.BaseSplashActivity;
import com.lansaro.bpbsg.uc.R;

public class SplashActivity extends BaseSplashActivity {
	private SplashActivity mActivity;
	/**
	 * Records that a jump was requested, so the init success callback can finish it if init
	 * completes later. It is volatile because the request and the callback may run on different
	 * threads.
	 */
	private volatile boolean can_jump = false;
	/**
	 * Read and written only inside the UI-thread runnable, so even if both paths call the jump,
	 * only one login activity is started.
	 */
	private boolean isStart = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_splash);
		mActivity = this;
		init();
		initnd();
		// The runnable runs after the flash animation. runWorkflow is moved off the main thread
		// onto a new Thread.
		ShowFlashAnimi(new Config(), new Runnable() {
			public void run() {
				System.gc();
				Intent intent = new Intent(mActivity, BackgroundMusicService.class);
				intent.setType("BACKGROUND");
				mActivity.startService(intent);
				new Thread() {
					public void run() {
						System.gc();
						SplashActivity.this.runWorkflow();
					};
				}.start();
			}
		});
	}

	@Override
	public void jumpToLoginCenterActivity() {
		// The flag is set before isInit is checked. If init finishes afterwards, its callback sees
		// can_jump as true and calls back in, so neither order loses the jump.
		can_jump = true;
		if (LoginCenterActivity.isInit) {
			// 判断渠道初始化成功，跳转
			runOnUiThread(new Runnable() {
				public void run() {
					if (!isStart) {
						isStart = true;
						Intent intent = new Intent(SplashActivity.this,
								LoginCenterActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						SplashActivity.this.finish();
					}
				}
			});
		}

	}

	/**
	 * The retry dialog also calls this method, so each retry registers the logout listener again
	 * and reruns initSDK with the same parameters.
	 */
	private void initnd() {
		try {
			// 注销通知回调
			UCGameSDK.defaultSDK().setLogoutNotifyListener(
					new UCCallbackListener<String>() {
						@Override
						public void callback(int statuscode, String msg) {
						}
					});
		} catch (UCCallbackListenerNullException e) {

		}

		// 初始化sdk
		GameParamInfo gpi = new GameParamInfo();
		gpi.setCpId(550544);
		gpi.setGameId(550544);
		gpi.setServerId(0);
		gpi.setFeatureSwitch(new FeatureSwitch(true, false)); // 支持SDK内部纠错时，第一个参数传true，不支持传false;
		// 设置竖屏
		UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
		// 设置 SDK 使用的 UI 为小部件还是大部件，默认使用大部件
		try {
			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
			UCGameSDK
					.defaultSDK()
					.initSDK(
							mActivity,
							UCLogLevel.DEBUG,
							Config.debugMode,
							gpi,
							new UCCallbackListener<String>() {
								@Override
								public void callback(int code, String msg) {
									// Only 0 and -100 are handled. Any other code leaves isInit
									// unchanged and shows no dialog, so the splash waits.
									switch (code) {
									case 0: // 初始化 SDK 成功。
										LoginCenterActivity.isInit = true;
										if (can_jump) {
											jumpToLoginCenterActivity();
										}
										break;

									case -100: // 网络异常，初始化
										// SDK 失败。
										LoginCenterActivity.isInit = false;
										showAlertDialogForNetworkInvalid();
										break;
									default:
										break;
									}

								}
							});
		} catch (Exception e) {
			// Any exception during set-up or the init call is treated like a network failure and
			// offers the same retry.
			LoginCenterActivity.isInit = false;
			showAlertDialogForNetworkInvalid();
		}
	}

	private void showAlertDialogForNetworkInvalid() {

		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle("提示");
		builder.setMessage("初始化失败，请重试");
		// Not cancelable, so the only way out is the button, and it always retries initialisation.
		builder.setCancelable(false);
		builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				initnd();
			}
		});
		Dialog dialog = builder.create();
		dialog.show();
	}
}
