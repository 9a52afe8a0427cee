/*
 * Stand-in for the game engine's activity (org.cocos2dx.lib.Cocos2dxActivity), which is not
 * rebuilt here: a plain Activity with an empty game view that hands the back key to its hook.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View gameView = new View(this);
		gameView.setBackgroundColor(Color.rgb(0x10, 0x30, 0x20));
		setContentView(gameView);
	}

	/**
	 * The engine's back-key hook: true when the game handled the key.
	 */
	protected boolean onCocos2dxBackPress() {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && onCocos2dxBackPress()) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
