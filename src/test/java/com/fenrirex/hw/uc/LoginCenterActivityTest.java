/*
 * Robolectric tests of the login screen, run against the local game server started once for the
 * class. setUp does the splash screen's part before every test: it initializes the SDK and sets
 * LoginCenterActivity.isInit. Each test then builds the activity and runs main-looper time through
 * AppHost until the SDK and server callbacks land. The tests cover sign-in, refused and
 * unreachable logins, the user center, the exit dialog and the start of the game. Results are read
 * from static state that the activity and SDK share: the current-server label, BaseLoginActivity's
 * current server info, Config.isLogin, the SDK log and BaseApp's exit flag.
 */
package com.fenrirex.hw.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.GameParamInfo;

import com.norlaren.game.hw.CustomConfig;
import com.norlaren.game.hw.R;
import com.norlaren.game.hw.common.BaseApp;
import com.norlaren.game.hw.common.BaseLoginActivity;
import com.norlaren.game.hw.enter.GameEntryActivity;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginCenterActivityTest {
	/**
	 * The Robolectric application; tests use it to re-init the SDK and to read which activity it
	 * was asked to start.
	 */
	private Application app;

	@BeforeClass
	public static void startHost() throws Exception {
		// Started once, before any test, so every login in the class has a server to answer it.
		AppHost.startGameServer();
	}

	/** The splash's part: the SDK is initialized and the login screen knows it. */
	@Before
	public void setUp() throws Exception {
		// Runs before the application is read and before the SDK is initialized, so both see the
		// state it prepares.
		AppHost.prepare();
		app = RuntimeEnvironment.getApplication();
		initSdk();
		// Lets the login screen start signing in as soon as it is set up;
		// userCenterOpensAfterLoginAndLogsInBeforeIt clears it again.
		LoginCenterActivity.isInit = true;
	}

	private void initSdk() throws Exception {
		// initSDK answers on the main looper, and this listener ignores the answer. A fresh
		// UCGameSDK starts with initialized false, so this must be called again after each
		// AppHost.setSdk, or login answers -10.
		UCGameSDK.defaultSDK().initSDK(app, UCLogLevel.DEBUG, false, new GameParamInfo(), (code, msg) -> {
		});
	}

	/**
	 * The label is empty until a login has fetched the server list, so tests poll it for "not
	 * empty" to know that login finished.
	 */
	private static String serverName(BaseLoginActivity login) {
		return ((TextView) login.findViewById(R.id.cur_gamecenter)).getText().toString();
	}

	private ActivityController<LoginCenterActivity> loggedIn() throws Exception {
		ActivityController<LoginCenterActivity> controller = Robolectric.buildActivity(LoginCenterActivity.class).setup();
		// Waits up to 5000 ms of looper time for the label to fill, so callers start from a
		// finished login.
		assertTrue(AppHost.runUntil(() -> !serverName(controller.get()).isEmpty(), 5000));
		return controller;
	}

	@Test
	public void loginSignsInAndShowsCurrentServer() throws Exception {
		ActivityController<LoginCenterActivity> controller = Robolectric.buildActivity(LoginCenterActivity.class).setup();
		// The progress dialog is already showing when setup returns, before any SDK answer has
		// run.
		assertTrue(AppHost.texts(AppHost.shownDialog()).contains("正在登陆..."));
		assertTrue(AppHost.runUntil(() -> !serverName(controller.get()).isEmpty(), 5000));
		assertTrue(Config.isLogin);
		// The name and the id "1" are those of the first entry in the server list that the game
		// server returns.
		assertEquals("一区 青龙", serverName(controller.get()));
		assertEquals("1", BaseLoginActivity.getCurrentServerInfo().getServer_id());
		assertNull(AppHost.shownDialog());
	}

	@Test
	public void refusedOrUnansweredLoginShowsDialogThatLogsInAgain() throws Exception {
		// An empty session id makes the game server refuse the login with 403 and code -1.
		AppHost.setSdk(new UCGameSDK() {
			@Override
			public String getSid() {
				return "";
			}
		});
		initSdk();
		Robolectric.buildActivity(LoginCenterActivity.class).setup();
		assertTrue(AppHost.runUntil(() -> AppHost.texts(AppHost.shownDialog()).contains("登录失败，请重新登录"), 5000));
		assertNull(BaseLoginActivity.getCurrentServerInfo());
		// Exactly one SDK login before the retry button; pressing it must call login a second
		// time.
		assertEquals(1, AppHost.sdkLog().stream().filter(l -> l.startsWith("login")).count());
		AppHost.press(AppHost.shownDialog(), "重新登录");
		AppHost.run(50);
		assertEquals(2, AppHost.sdkLog().stream().filter(l -> l.startsWith("login")).count());

		// The socket takes a free port and closes at once, so nothing listens there and the
		// request fails to connect rather than being refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			CustomConfig.apiDomain = "http://127.0.0.1:" + closed.getLocalPort() + "/";
		}
		// A plain SDK again, so this time the session id is real and the failure comes from the
		// network alone.
		AppHost.setSdk(new UCGameSDK() {
		});
		initSdk();
		Robolectric.buildActivity(LoginCenterActivity.class).setup();
		assertTrue(AppHost.runUntil(() -> AppHost.texts(AppHost.shownDialog()).contains("网络连接失败，请重试"), 5000));
		assertNull(BaseLoginActivity.getCurrentServerInfo());
	}

	@Test
	public void userCenterOpensAfterLoginAndLogsInBeforeIt() throws Exception {
		// Without isInit the screen does not log in by itself; the 500 ms wait checks that the
		// label stays empty.
		LoginCenterActivity.isInit = false;
		LoginCenterActivity login = Robolectric.buildActivity(LoginCenterActivity.class).setup().get();
		AppHost.run(500);
		assertTrue(serverName(login).isEmpty());
		// Before login, the user-center button starts a login instead of opening the center; the
		// second click, after login, shows the 用户中心 dialog.
		login.findViewById(R.id.usercenter_btn).performClick();
		assertTrue(AppHost.runUntil(() -> !serverName(login).isEmpty(), 5000));
		login.findViewById(R.id.usercenter_btn).performClick();
		AppHost.run(50);
		assertTrue(AppHost.texts(AppHost.shownDialog()).contains("用户中心"));
	}

	@Test
	public void backOpensExitDialogThatStaysOrEndsProcess() throws Exception {
		ActivityController<LoginCenterActivity> controller = loggedIn();
		controller.get().onBackPressed();
		Dialog exit = AppHost.shownDialog();
		assertTrue(AppHost.texts(exit).contains("确定要退出游戏吗？"));
		// "继续游戏" answers -703, and the process and activity must both survive it.
		assertFalse(AppHost.endsProcess(() -> {
			AppHost.press(exit, "继续游戏");
			AppHost.run(50);
		}));
		assertFalse(controller.get().isFinishing());
		controller.get().onBackPressed();
		// "退出" answers -702 and ends the process; the float button is destroyed first.
		assertTrue(AppHost.endsProcess(() -> {
			AppHost.press(AppHost.shownDialog(), "退出");
			AppHost.run(50);
		}));
		assertTrue(AppHost.sdkLog().contains("destoryFloatButton LoginCenterActivity"));
	}

	@Test
	public void beginGameOpensGameScreenOnceServerIsSet() throws Exception {
		ActivityController<LoginCenterActivity> controller = Robolectric.buildActivity(LoginCenterActivity.class).setup();
		controller.get().findViewById(R.id.begin_game).performClick();
		// Before server info is set, the button starts nothing.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(AppHost.runUntil(() -> BaseLoginActivity.getCurrentServerInfo() != null, 5000));
		controller.get().findViewById(R.id.begin_game).performClick();
		Intent game = shadowOf(app).getNextStartedActivity();
		assertEquals(GameEntryActivity.class.getName(), game.getComponent().getClassName());
		assertTrue(controller.get().isFinishing());
		// The exit flag stays false while the activity is only finishing; destroy calls exitSDK
		// and sets it.
		assertFalse(BaseApp.isOrderToExit());
		controller.pause().stop().destroy();
		assertTrue(AppHost.sdkLog().contains("destoryFloatButton LoginCenterActivity"));
		assertTrue(AppHost.sdkLog().contains("exitSDK"));
		assertTrue(BaseApp.isOrderToExit());
	}
}
