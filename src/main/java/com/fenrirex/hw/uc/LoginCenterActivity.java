/*
 * Drives UC SDK login and the account screen for the base login activity, and gives it a starter
 * that opens the game screen. doLogin shows a progress message and calls login only after
 * SplashActivity's init callback has set isInit. A success code from the SDK sets Config.isLogin
 * and passes the SDK session ID to loginHelper. Back press and destruction both shut the SDK down,
 * and a confirmed exit ends the process.
 */
package com.fenrirex.hw.uc;

import android.app.Activity;
import android.content.Intent;

import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.norlaren.game.hw.R;
import com.norlaren.game.hw.common.BaseLoginActivity;
import com.norlaren.game.hw.common.IConfig;
import com.norlaren.game.hw.common.IStartGameEntryActivity;
import com.norlaren.game.hw.common.ProgressLoading;
import com.norlaren.game.hw.enter.GameEntryActivity;

public class LoginCenterActivity extends BaseLoginActivity {
	/**
	 * SplashActivity's SDK init callback sets this to true on code 0 and to false on failure; it
	 * is volatile because it is written in those callbacks and read here and in
	 * jumpToLoginCenterActivity.
	 */
	public static volatile boolean isInit = false;
	boolean login = false;

	@Override
	protected void initSDK() {
	}

	@Override
	protected void doLogin() {
		ProgressLoading.startProgress(instance, "正在登陆...");
		// If the SDK has not yet reported a successful init, no login call is made here and only
		// the progress message is shown.
		if (isInit) {
			login();
		}
	}

	private void login() {
		try {
			// Because this is false, the branch that uses the custom account hook never runs, and
			// login goes through the plain call further down.
			boolean gameAccountEnable = false;
			String gameAccountTitle = instance.getResources().getString(R.string.app_name);
			UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
				@Override
				public void callback(int callbackCode, String msg) {
					if (callbackCode == 0) { // 操作成功
						Config.isLogin = true;
						// The SDK session ID, not a password or user name, is the token that
						// loginHelper receives.
						String token = UCGameSDK.defaultSDK().getSid();
						loginHelper.loginSuccCallBack(instance, token);
					}
					if (callbackCode == -10) {// 未进行初始化或未完成初始化，再进行一次初始化动作
						initSDK();
					}
					if (callbackCode == -600) {
						if (!Config.isLogin) { // 登录会话错误
						}
					}
				}
			};

			if (gameAccountEnable) {
				IGameUserLogin gameUserLoginHook = new IGameUserLogin() {

					@Override
					public GameUserLoginResult process(String userName,
							String passWord) {
						return new GameUserLoginResult();
					}
				};

				UCGameSDK.defaultSDK().login(instance,
						loginCallbackListener, gameUserLoginHook,
						gameAccountTitle);
			} else {
				UCGameSDK.defaultSDK().login(instance, loginCallbackListener);
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void accountManager() {
		try {
			UCCallbackListener<String> userCenterCallbackListener = new UCCallbackListener<String>() {

				@Override
				public void callback(int statucode, String dumpdata) {
					if (statucode == -10) {
						/**
						 * 未初始化或初始化未完成 需要开发者再次手动调用初始化
						 */
						initSDK();
					} else if (statucode == -11) {// 未进行登录或登录未完成，需要开发者手动调用登录接口
						login();
					}
				}

			};
			// The application context is passed, not the activity. A -11 result restarts login,
			// and a -10 result reaches the empty initSDK.
			UCGameSDK.defaultSDK().enterUserCenter(getApplicationContext(),
					userCenterCallbackListener);
		} catch (UCCallbackListenerNullException e) {
		}
	}

	@Override
	protected void onDestroy() {
		// The float button is removed and the SDK exited before the base teardown, and App.exit
		// runs last.
		Config.ucSdkDestoryFloatButton(instance);
		UCGameSDK.defaultSDK().exitSDK();
		super.onDestroy();
		App.exit();
	}

	@Override
	public void onBackPressed() {
		// Opens the SDK's exit dialog. Cancel (-703) leaves the activity as it is, and confirm
		// (-702) removes the float button on the UI thread and then kills the process.
		UCGameSDK.defaultSDK().exitSDK(this, new UCCallbackListener<String>() {
			@Override
			public void callback(int what, String label) {
				if (-703 == what) {// 用户取消退出
					;
				} else if (-702 == what) {// 用户确认退出游戏
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							UCGameSDK.defaultSDK().destoryFloatButton(
									LoginCenterActivity.this);
						}

					});
					System.exit(0);
				}
			}
		});

	}

	/**
	 * Opens GameEntryActivity and then finishes the calling activity, so Back from the game screen
	 * does not return to it.
	 */
	private class StartGameEntryActivity implements IStartGameEntryActivity {

		@Override
		public void goGameEntryActivity(Activity activity) {
			Intent intent = new Intent();
			intent.setClass(activity, GameEntryActivity.class);
			activity.startActivity(intent);
			activity.finish();
			System.gc();
		}

	}
	
	@Override
	protected IConfig getConfig() {
		return new Config();
	}
	
	@Override
	protected IStartGameEntryActivity getStarter() {
		return new StartGameEntryActivity();
	}
}
