/*
 * Login screen base: on create it builds the login helper, wires the begin-game and user-center
 * buttons, then runs the channel's initSDK and doLogin. The helper's worker thread answers through
 * the main-looper Handler: first close-loading, then either a server-name update or a retry
 * dialog, whose button sends DOLOGIN back to the same Handler. The current server is static, so
 * the game screen can read it after this screen is gone.
 */
package com.norlaren.game.hw.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.norlaren.game.hw.R;
import com.norlaren.game.hw.ServerInfo;

/**
 * Login screen: shows the current server, signs in through the channel (doLogin) and enters the
 * game. The login helper reports back through the Handler with UIHelper codes.
 */
public abstract class BaseLoginActivity extends Activity {
	public static BaseLoginActivity instance;
	private static ServerInfo currentServerInfo;
	protected LoginHelper loginHelper;

	/**
	 * Bound to the main looper, so messages sent from the helper's worker thread are handled on
	 * the UI thread.
	 */
	protected final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UIHelper.UIHELPER_HANDLER_SHOW_RELOGIN_DIALOG:
				showLoginAgainDialog("登录失败，请重新登录");
				break;
			case UIHelper.UIHELPER_HANDLER_SHOW_NONETWORK_DIALOG:
				showLoginAgainDialog("网络连接失败，请重试");
				break;
			case UIHelper.UIHELPER_HANDLER_UPDATE_SERVERNAME_TEXT:
				((TextView) findViewById(R.id.cur_gamecenter)).setText(currentServerInfo.getServer_name());
				break;
			case UIHelper.UIHELPER_HANDLER_DOLOGIN:
				doLogin();
				break;
			case UIHelper.UIHELPER_HANDLER_CLOSE_LOADING:
				ProgressLoading.stopProgress();
				break;
			default:
				break;
			}
		}
	};

	public static ServerInfo getCurrentServerInfo() {
		return currentServerInfo;
	}

	static void setCurrentServerInfo(ServerInfo info) {
		currentServerInfo = info;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		loginHelper = new LoginHelper();
		setContentView(R.layout.login_mainpage);
		findViewById(R.id.begin_game).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Begin-game does nothing until a server list has arrived and set a current
				// server.
				if (currentServerInfo != null) {
					getStarter().goGameEntryActivity(BaseLoginActivity.this);
				}
			}
		});
		findViewById(R.id.usercenter_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				accountManager();
			}
		});
		initSDK();
		doLogin();
	}

	private void showLoginAgainDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage(message);
		// The dialog cannot be cancelled, so retrying is the only way out of it.
		builder.setCancelable(false);
		builder.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				handler.sendEmptyMessage(UIHelper.UIHELPER_HANDLER_DOLOGIN);
			}
		});
		builder.create().show();
	}

	protected abstract void initSDK();

	protected abstract void doLogin();

	protected abstract void accountManager();

	protected abstract IConfig getConfig();

	protected abstract IStartGameEntryActivity getStarter();
}
