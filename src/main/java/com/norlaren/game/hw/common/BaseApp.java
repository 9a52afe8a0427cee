package com.norlaren.game.hw.common;

import android.app.Application;

/**
 * Application base. The exit flag tells a resumed splash screen that the app is on its way out.
 */
public class BaseApp extends Application {
	public static BaseApp instance;
	private static boolean orderToExit = false;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * Only sets the exit flag. The login screen calls it on its way into the game.
	 */
	public static void exit() {
		setOrderToExit(true);
	}

	public static void setOrderToExit(boolean exit) {
		orderToExit = exit;
	}

	public static boolean isOrderToExit() {
		return orderToExit;
	}
}
