package com.norlaren.game.hw.common;

import android.content.Intent;
import android.os.Bundle;

import com.norlaren.game.hw.BackgroundMusicService;
import com.norlaren.game.hw.ServerInfo;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Game screen base: the engine's activity with the channel's hooks for pay, role data, share and
 * exit.
 */
public abstract class BaseGameEntryActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSDKCallBack();
	}

	/**
	 * The game has ended: the start music stops for good.
	 */
	public void onGameEnd() {
		stopService(new Intent(this, BackgroundMusicService.class));
	}

	/**
	 * The activity only finishes here when ExitActivity() says the base handles exit.
	 */
	@Override
	public void onBackPressed() {
		if (ExitActivity()) {
			super.onBackPressed();
		}
	}

	public abstract void initSDKCallBack();

	public abstract void pay(LdsgPayBean bean, ServerInfo info, PayUser pu);

	protected abstract boolean ExitActivity();

	public abstract void userInfo(String userInfo);

	public abstract void gameShare(String type, String cnt);
}
