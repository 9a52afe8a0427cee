/*
 * Sends the channel's session id to the game server's login endpoint on a new thread. It keeps the
 * first server of the returned list as the current server and reports the outcome through the
 * login screen's Handler, so the activity passed in must be a BaseLoginActivity. An IOException
 * leads to the no-network dialog. Any other failure, such as a refusal, bad JSON or an empty list,
 * leads to the relogin dialog.
 */
package com.norlaren.game.hw.common;

import android.app.Activity;
import android.os.Handler;

import com.norlaren.game.hw.CustomConfig;
import com.norlaren.game.hw.ServerInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Hands the channel's session id to the game's server and takes its server list. The first
 * server of the list becomes the current one.
 */
public class LoginHelper {

	public void loginSuccCallBack(final Activity activity, final String token) {
		final Handler handler = ((BaseLoginActivity) activity).handler;
		new Thread() {
			public void run() {
				int result;
				try {
					JSONArray servers = requestServerList(token).getJSONArray("servers");
					// An empty "servers" array throws JSONException here, which ends in the
					// relogin dialog.
					JSONObject first = servers.getJSONObject(0);
					BaseLoginActivity.setCurrentServerInfo(
							new ServerInfo(first.getString("id"), first.getString("name")));
					result = UIHelper.UIHELPER_HANDLER_UPDATE_SERVERNAME_TEXT;
				} catch (IOException e) {
					result = UIHelper.UIHELPER_HANDLER_SHOW_NONETWORK_DIALOG;
				} catch (Exception e) {
					result = UIHelper.UIHELPER_HANDLER_SHOW_RELOGIN_DIALOG;
				}
				// Close-loading is sent first, so the loading dialog is gone before the result
				// message is handled on the main looper.
				handler.sendEmptyMessage(UIHelper.UIHELPER_HANDLER_CLOSE_LOADING);
				handler.sendEmptyMessage(result);
			}
		}.start();
	}

	/**
	 * Asks {apiDomain}login with the session id and the partner id; a refusal comes back as an
	 * answer whose code is not 0.
	 */
	private JSONObject requestServerList(String token) throws Exception {
		String address = CustomConfig.apiDomain + "login?sid=" + URLEncoder.encode(token, "UTF-8")
				+ "&partnerId=" + URLEncoder.encode(CustomConfig.partnerId, "UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		try {
			int status = conn.getResponseCode();
			// Statuses of 400 and above read the error stream, so an error body still reaches the
			// code check. A missing body leaves empty text, which fails to parse.
			InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Stops at the end of the stream, where read returns -1. The null check covers a
			// connection with no error stream.
			for (int n; in != null && (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			JSONObject answer = new JSONObject(out.toString("UTF-8"));
			if (answer.getInt("code") != 0) {
				throw new IllegalStateException("refused: " + answer.optString("msg"));
			}
			return answer;
		} finally {
			conn.disconnect();
		}
	}
}
