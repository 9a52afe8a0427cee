/*
 * Runs the app under Robolectric as a single test that plays the device. It keeps its own stack of
 * activity controllers and starts the launcher activity. Then, every 50 ms of simulated time, it
 * builds each service and activity the app has asked for, destroys screens that are finishing, and
 * prints the current screen whenever its text changes. The actions from the actions property run
 * one after another, with 3 s between them. The whole run goes through AppHost.endsProcess, so a
 * System.exit from the app ends the run and is reported instead of stopping the JVM.
 */
package com.fenrirex.hw.uc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.norlaren.game.hw.ServerInfo;
import com.norlaren.game.hw.common.BaseLoginActivity;
import com.norlaren.game.hw.common.LdsgPayBean;
import com.norlaren.game.hw.common.PayUser;
import com.norlaren.game.hw.enter.GameEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command: runs the app in its host as a device would. It starts the manifest's
 * launcher activity, builds each activity and service that the app starts, lets time run and
 * prints each screen reached with its visible texts. -Dnetwork=off starts it with the device's
 * network off. A user's actions may be given in
 * -Dactions="a; b; ...": "wait SECONDS", "tap VIEW_ID", "back", "press BUTTON_TEXT" (in the
 * dialog shown), "network off|on", and the engine's calls on the game screen: "game userInfo
 * NAME:ID:LEVEL", "game pay TRADE_ID PLAYER_ID FEE NAME LEVEL", "game end".
 *
 * mvn -q test -Dtest=AppLauncher [-Dnetwork=off] [-Dactions="..."]
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	/**
	 * The top controller is last. current() reads it, so the stack must not be empty when it is
	 * called.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private Application app;
	/**
	 * The last screen line printed; an identical line is not printed again.
	 */
	private String lastScreen = "";
	/**
	 * The index of the next SDK log line to print, so each line is printed once.
	 */
	private int logsShown = 0;

	@BeforeClass
	public static void startHost() throws Exception {
		AppHost.startGameServer();
	}

	@Test
	public void launch() throws Exception {
		AppHost.prepare();
		app = RuntimeEnvironment.getApplication();
		boolean ended = AppHost.endsProcess(() -> {
			// The network state is set before the launcher starts, so the first screen already
			// sees it.
			act(new String[] { "network", System.getProperty("network", "on") });
			start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
			// Gives the start-up screens 40 s of simulated time before the first action.
			runFor(40_000);
			// Splitting an empty property gives one blank entry, and a trailing semicolon gives
			// another; isBlank skips both.
			for (String action : System.getProperty("actions", "").split(";")) {
				if (!action.isBlank()) {
					System.out.println("> " + action.trim());
					act(action.trim().split("\\s+"));
					runFor(3_000);
				}
			}
		});
		printSdkLog();
		System.out.println(ended ? "== the app ended its process" : "== end of run");
	}

	private Activity current() {
		return stack.get(stack.size() - 1).get();
	}

	private void start(Intent intent) throws Exception {
		// An intent without a component resolves outside the app, so it is only printed, not
		// built.
		if (intent.getComponent() == null) {
			System.out.println("== " + intent.getAction() + " " + intent.getCategories() + " (outside the app)");
			return;
		}
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		if (!stack.isEmpty()) {
			// The old top is paused before setup runs create, start and resume on the new
			// activity, as on a device.
			stack.get(stack.size() - 1).pause();
		}
		stack.add(Robolectric.buildActivity(cls, intent).setup());
	}

	private void runFor(long millis) throws Exception {
		for (long t = 0; t < millis; t += 50) {
			AppHost.run(50);
			printScreen();
			Intent service;
			// Each service start is built fresh and given one start command. The controllers are
			// not kept, so runFor never destroys these services.
			while ((service = shadowOf(app).getNextStartedService()) != null) {
				System.out.println("== service " + service.getComponent().getShortClassName() + " type " + service.getType());
				Robolectric.buildService(Class.forName(service.getComponent().getClassName())
						.asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
			}
			Intent next;
			while ((next = shadowOf(app).getNextStartedActivity()) != null) {
				start(next);
			}
			// Finishing activities below the top were already paused when they were covered, so
			// they only need stop and destroy.
			for (int i = stack.size() - 2; i >= 0; i--) {
				if (stack.get(i).get().isFinishing()) {
					stack.remove(i).stop().destroy();
				}
			}
			// When the top finishes, the activity under it is resumed. An empty stack ends this
			// runFor early.
			if (current().isFinishing()) {
				stack.remove(stack.size() - 1).pause().stop().destroy();
				if (stack.isEmpty()) {
					System.out.println("== no screen left");
					return;
				}
				stack.get(stack.size() - 1).resume();
			}
			printSdkLog();
		}
	}

	private void printSdkLog() {
		List<String> logs = AppHost.sdkLog();
		for (; logsShown < logs.size(); logsShown++) {
			System.out.println("   SDK: " + logs.get(logsShown));
		}
	}

	private void printScreen() {
		StringBuilder screen = new StringBuilder("== " + current().getClass().getSimpleName() + ":");
		int shown = AppHost.texts(current().getWindow().getDecorView(), screen);
		screen.append(" (").append(shown).append(" views shown)");
		Dialog dialog = AppHost.shownDialog();
		if (dialog != null) {
			screen.append(" | dialog:").append(AppHost.texts(dialog));
		}
		if (!screen.toString().equals(lastScreen)) {
			lastScreen = screen.toString();
			System.out.println(lastScreen);
		}
	}

	private void act(String[] a) throws Exception {
		Activity activity = stack.isEmpty() ? null : current();
		switch (a[0]) {
		case "wait":
			runFor(Long.parseLong(a[1]) * 1000);
			break;
		case "tap":
			// VIEW_ID is a resource id name looked up in the app's package; for example, "tap
			// begin_game" clicks R.id.begin_game.
			activity.findViewById(activity.getResources().getIdentifier(a[1], "id", activity.getPackageName())).performClick();
			break;
		case "back":
			// Down and up together form a full key press, so the activity's back handling runs on
			// the up event.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			break;
		case "press":
			// Actions are split on whitespace, so only the first word of BUTTON_TEXT is matched
			// against the buttons of the dialog shown last.
			AppHost.press(AppHost.shownDialog(), a[1]);
			break;
		case "network":
			AppHost.network("on".equals(a[1]));
			break;
		case "game":
			// Valid only while the game screen is on top, because the cast needs a
			// GameEntryActivity.
			GameEntryActivity game = (GameEntryActivity) activity;
			if ("userInfo".equals(a[1])) {
				game.userInfo(a[2]);
			} else if ("pay".equals(a[1])) {
				ServerInfo server = BaseLoginActivity.getCurrentServerInfo();
				// The server is not given in the action; it is the login screen's current one. For
				// example, "game pay T1 1001 6 Hero 35" pays 6.0 for role 1001 named Hero at level
				// 35.
				game.pay(new LdsgPayBean(a[2], a[3], Float.parseFloat(a[4])), server, new PayUser(a[5], a[6]));
			} else if ("end".equals(a[1])) {
				game.onGameEnd();
			}
			break;
		default:
			System.out.println("unknown action " + a[0]);
		}
	}
}
