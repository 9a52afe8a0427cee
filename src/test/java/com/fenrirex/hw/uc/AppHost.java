package com.fenrirex.hw.uc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.uc.gamesdk.UCGameSDK;

import com.norlaren.game.hw.BackgroundMusicService;
import com.norlaren.game.hw.common.BaseApp;
import com.norlaren.game.hw.common.BaseLoginActivity;
import com.norlaren.game.hw.common.ProgressLoading;

import gameserver.GameServer;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host's part for tests and the start command: media info, the game-server stand-in on a free
 * local port, a fresh app state, time that runs, the screen's texts, and a guard that turns
 * System.exit into an exception.
 */
public final class AppHost {
	private static GameServer gameServer;
	/** How many media players the app has opened. */
	public static int mediaOpened;

	private AppHost() {
	}

	/** Starts the game server once and points the API-address setting at it. */
	public static synchronized void startGameServer() throws Exception {
		if (gameServer == null) {
			gameServer = new GameServer("stubs/servers.txt", 0);
		}
		System.setProperty("game.api.address", gameServer.address());
	}

	/**
	 * Before each test or run: media info for the raw files, frames drawn only as time runs (the
	 * splash's tip blink never ends, so frames on demand would never stop), and a fresh SDK and
	 * app state.
	 */
	public static void prepare() throws Exception {
		mediaOpened = 0;
		ShadowMediaPlayer.setMediaInfoProvider(ds -> {
			mediaOpened++;
			return new ShadowMediaPlayer.MediaInfo(60_000, 0);
		});
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		setSdk(new UCGameSDK() {
		});
		LoginCenterActivity.isInit = false;
		Config.isLogin = false;
		BaseApp.setOrderToExit(false);
		setStatic(BaseLoginActivity.class, "currentServerInfo", null);
		setStatic(BackgroundMusicService.class, "player", null);
		setStatic(ProgressLoading.class, "dialog", null);
	}

	/** Turns the device's network on or off. */
	public static void network(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0,
				true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	/** Replaces the SDK's singleton. */
	public static void setSdk(UCGameSDK sdk) throws Exception {
		setStatic(UCGameSDK.class, "sdk", sdk);
	}

	public static void setStatic(Class<?> cls, String name, Object value) throws Exception {
		Field field = cls.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	public static Object getStatic(Class<?> cls, String name) throws Exception {
		Field field = cls.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	/** Lets simulated time run, with a fifth of it as real time for the app's own threads. */
	public static void run(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	/** Lets time run until the condition holds or time is up; true when it holds. */
	public static boolean runUntil(BooleanSupplier condition, long millis) throws InterruptedException {
		for (long t = 0; t < millis && !condition.getAsBoolean(); t += 50) {
			run(50);
		}
		return condition.getAsBoolean();
	}

	/** What the SDK stand-in logged. */
	public static List<String> sdkLog() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UCGameSDK")) {
			lines.add(item.msg);
		}
		return lines;
	}

	/** The dialog shown last, or null. */
	public static Dialog shownDialog() {
		Dialog shown = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				shown = dialog;
			}
		}
		return shown;
	}

	/** Appends the texts of the views shown below view and counts those views. */
	public static int texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return 0;
		}
		int shown = 1;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				shown += texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
		return shown;
	}

	public static String texts(Dialog dialog) {
		StringBuilder out = new StringBuilder();
		texts(dialog.getWindow().getDecorView(), out);
		return out.toString();
	}

	/** Clicks the buttons below view that show text. */
	public static void press(View view, String text) {
		if (view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) {
			view.performClick();
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				press(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	public static void press(Dialog dialog, String text) {
		press(dialog.getWindow().getDecorView(), text);
	}

	/** Thrown in place of ending the process. */
	public static class ExitCalled extends SecurityException {
		ExitCalled(int status) {
			super("System.exit(" + status + ")");
		}
	}

	/** Runs the action with System.exit turned into ExitCalled; true when the app asked to end. */
	public static boolean endsProcess(ThrowingRunnable action) throws Exception {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitCalled(status);
			}
		});
		try {
			action.run();
			return false;
		} catch (Throwable e) {
			for (Throwable cause = e; cause != null; cause = cause.getCause()) {
				if (cause instanceof ExitCalled) {
					return true;
				}
			}
			throw e;
		} finally {
			System.setSecurityManager(null);
		}
	}

	public interface ThrowingRunnable {
		void run() throws Exception;
	}
}
