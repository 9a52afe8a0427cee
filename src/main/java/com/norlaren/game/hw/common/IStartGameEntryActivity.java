/*
 * Lets each channel start the game screen from a given activity.
 */
package com.norlaren.game.hw.common;

import android.app.Activity;

public interface IStartGameEntryActivity {
	void goGameEntryActivity(Activity activity);
}
