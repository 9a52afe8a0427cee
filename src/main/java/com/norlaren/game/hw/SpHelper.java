package com.norlaren.game.hw;

import android.content.Context;

/**
 * Holds the application context for the shared preferences.
 */
public class SpHelper {
	private static Context context;

	public static void setContext(Context c) {
		context = c.getApplicationContext();
	}
}
