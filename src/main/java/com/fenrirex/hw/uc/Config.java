/*
 * Supplies this channel's settings: the partner id "uc", an API address read from the system
 * property game.api.address with a local default, the version-check address built on it, and no
 * flash screen. The static helpers pass an activity to the UC SDK's default instance to create,
 * show or destroy its float button.
 */
package com.fenrirex.hw.uc;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSDK;

import com.lansaro.bpbsg.uc.BuildConfig;
import com.norlaren.game.hw.common.IConfig;

/**
 * This channel's settings. The game server's API address is the system property game.api.address,
 * by default a server on this machine.
 */
public class Config implements IConfig {
	public static boolean isLogin = false;
	public static boolean debugMode = BuildConfig.DEBUG;

	public String getPartenerId() {
		return "uc";
	}

	public String getApiDomain() {
		// The property is read on every call, so an address set after start-up, as the test host
		// sets it, takes effect.
		return System.getProperty("game.api.address", "http://127.0.0.1:8080/");
	}

	public String getVersionChekAddres() {
		return getApiDomain() + "version";
	}

	@Override
	public boolean isHaveFlashScreen() {
		return false;
	}

	@Override
	public int getFlashScreenId() {
		return 0;
	}

	public static void ucSdkCreateFloatButton(Activity activity) {
		UCGameSDK.defaultSDK().createFloatButton(activity);
	}

	public static void ucSdkShowFloatButton(Activity activity) {
		UCGameSDK.defaultSDK().showFloatButton(activity);
	}

	public static void ucSdkDestoryFloatButton(Activity activity) {
		UCGameSDK.defaultSDK().destoryFloatButton(activity);
	}
}
