/*
 * Keeps at most one modal progress dialog: starting a new one dismisses the previous one, and
 * stopping with none shown does nothing.
 */
package com.norlaren.game.hw.common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One modal progress dialog at a time.
 */
public class ProgressLoading {
	private static ProgressDialog dialog;

	public static void startProgress(Context context, String message) {
		stopProgress();
		dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.show();
	}

	public static void stopProgress() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
