/*
 * Stand-in for the channel SDK (cn.uc.gamesdk), which cannot be had here: only the members that
 * the app calls, written from their callers. Not the real SDK. Sign-in makes a local session id,
 * billing always answers unpaid, role data and the float button are only logged. Callbacks come
 * on the main thread.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	/** Not paid: the user left the pay screen without paying. */
	private static final int PAY_NOT_PAID = -500;
	private static UCGameSDK sdk = new UCGameSDK();

	private boolean initialized = false;
	private String sid = null;

	protected UCGameSDK() {
	}

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	private static <T> void answer(final UCCallbackListener<T> listener, final int code, final T data) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.callback(code, data);
			}
		});
	}

	private static void check(Object listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		Log.d(TAG, "logout listener set");
	}

	public void setOrientation(UCOrientation orientation) {
		Log.d(TAG, "orientation " + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType type) {
		Log.d(TAG, "login UI " + type);
	}

	/**
	 * Answers 0 when the device has a connected network, -100 when not.
	 */
	public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		initialized = network != null && network.isConnected();
		Log.i(TAG, "initSDK " + info + " -> " + (initialized ? 0 : -100));
		answer(listener, initialized ? 0 : -100, initialized ? "init ok" : "no network");
	}

	/**
	 * Answers -10 before init, else signs in with a new session id and answers 0.
	 */
	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		if (!initialized) {
			answer(listener, -10, "not initialized");
			return;
		}
		sid = UUID.randomUUID().toString();
		Log.i(TAG, "login sid=" + sid);
		answer(listener, 0, "login ok");
	}

	/**
	 * Game-account login: the stand-in has no game-account form and signs in as above.
	 */
	public void login(Activity activity, UCCallbackListener<String> listener, IGameUserLogin hook, String title)
			throws UCCallbackListenerNullException {
		login(activity, listener);
	}

	public String getSid() {
		return sid;
	}

	/**
	 * Answers -10 before init and -11 before login, else shows the user center.
	 */
	public void enterUserCenter(Context context, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		if (!initialized || sid == null) {
			answer(listener, initialized ? -11 : -10, initialized ? "not logged in" : "not initialized");
			return;
		}
		new AlertDialog.Builder(context).setTitle("用户中心").setMessage("会话 " + sid)
				.setPositiveButton("关闭", null).show();
	}

	/**
	 * The exit dialog: "退出" answers -702, "继续游戏" answers -703.
	 */
	public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				answer(listener, which == DialogInterface.BUTTON_POSITIVE ? -702 : -703, null);
			}
		};
		new AlertDialog.Builder(activity).setTitle("退出游戏").setMessage("确定要退出游戏吗？").setCancelable(false)
				.setPositiveButton("退出", click).setNegativeButton("继续游戏", click).show();
	}

	/**
	 * Frees the SDK's session.
	 */
	public void exitSDK() {
		Log.i(TAG, "exitSDK");
		sid = null;
	}

	public void createFloatButton(Activity activity) {
		Log.i(TAG, "createFloatButton " + activity.getClass().getSimpleName());
	}

	public void showFloatButton(Activity activity) {
		Log.i(TAG, "showFloatButton " + activity.getClass().getSimpleName());
	}

	public void destoryFloatButton(Activity activity) {
		Log.i(TAG, "destoryFloatButton " + activity.getClass().getSimpleName());
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.i(TAG, "submitExtendData " + type + " " + data);
	}

	/**
	 * Billing is not rebuilt: every payment answers unpaid.
	 */
	public void pay(Activity activity, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		Log.i(TAG, "pay " + info);
		answer(listener, PAY_NOT_PAID, null);
	}
}
