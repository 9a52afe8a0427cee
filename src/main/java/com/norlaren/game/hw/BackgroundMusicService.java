/*
 * Loops the start_music resource when started with an intent of type BACKGROUND and ignores other
 * start intents. The player is static, so repeated starts reuse one player, pauseMusic can pause
 * it without a service reference, and onDestroy releases it so the next start builds a new one.
 */
package com.norlaren.game.hw;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays the start music in a loop for an intent of type BACKGROUND.
 */
public class BackgroundMusicService extends Service {
	private static MediaPlayer player;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && "BACKGROUND".equals(intent.getType())) {
			if (player == null) {
				player = MediaPlayer.create(this, R.raw.start_music);
				player.setLooping(true);
			}
			player.start();
		}
		// Not sticky: if the process is killed, the service waits for a new start.
		return START_NOT_STICKY;
	}

	public static void pauseMusic() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	@Override
	public void onDestroy() {
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
