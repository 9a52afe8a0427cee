/*
 * Tests the game screen through the lines that the SDK logs under the UCGameSDK tag: the
 * float-button lifecycle, pay, role-data submission, the back-key exit dialog and game end. Each
 * test starts from AppHost.prepare with server 7 set as the login screen's current server, and
 * opens a fresh GameEntryActivity through its full setup. It then checks the SDK log, the printed
 * text, the finishing state and whether System.exit was asked for.
 */
package com.fenrirex.hw.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.norlaren.game.hw.BackgroundMusicService;
import com.norlaren.game.hw.ServerInfo;
import com.norlaren.game.hw.common.BaseLoginActivity;
import com.norlaren.game.hw.common.LdsgPayBean;
import com.norlaren.game.hw.common.PayUser;
import com.norlaren.game.hw.enter.GameEntryActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameEntryActivityTest {
	/**
	 * Its id and name appear as zoneId and zoneName in the submitted role data.
	 */
	private static final ServerInfo SERVER = new ServerInfo("7", "七区");

	@BeforeClass
	public static void startHost() throws Exception {
		AppHost.startGameServer();
	}

	/** The login screen's part: a current server is set. */
	@Before
	public void setUp() throws Exception {
		AppHost.prepare();
		// Set after prepare, because prepare clears the current server.
		AppHost.setStatic(BaseLoginActivity.class, "currentServerInfo", SERVER);
	}

	private static ActivityController<GameEntryActivity> open() {
		return Robolectric.buildActivity(GameEntryActivity.class).setup();
	}

	/** What the app printed while the action ran. */
	private static String printed(AppHost.ThrowingRunnable action) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// UTF-8 on both sides, so non-ASCII output survives the capture.
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		try {
			action.run();
		} finally {
			// Restored in finally, so a failing action does not leave System.out redirected for
			// later tests.
			System.setOut(out);
		}
		return captured.toString("UTF-8");
	}

	@Test
	public void gameScreenShowsFloatButtonAndTearsItDownOnDestroy() throws Exception {
		ActivityController<GameEntryActivity> controller = open();
		// Setup runs create through resume, which leaves exactly these two SDK calls, in this
		// order.
		assertEquals(List.of("createFloatButton GameEntryActivity", "showFloatButton GameEntryActivity"),
				AppHost.sdkLog());
		assertTrue(shadowOf(controller.get()).getContentView() != null);
		controller.pause().stop().destroy();
		assertTrue(AppHost.sdkLog().contains("destoryFloatButton GameEntryActivity"));
		assertTrue(AppHost.sdkLog().contains("exitSDK"));
	}

	@Test
	public void payHandsPaymentInfoToSdkAndPrintsOnlyPaidOrders() throws Exception {
		GameEntryActivity game = open().get();
		LdsgPayBean bean = new LdsgPayBean("T100", "1001", 6f);
		PayUser user = new PayUser("Hero", "35");
		// With the default SDK no order callback arrives, so nothing is printed. The 50 ms run
		// lets any posted work finish first.
		assertEquals("", printed(() -> {
			game.pay(bean, SERVER, user);
			AppHost.run(50);
		}));
		// The trade id goes into customInfo, the player id into roleId, the PayUser into roleName
		// and grade, and the fee into amount.
		assertTrue(AppHost.sdkLog().contains("pay allowContinuousPay=true customInfo=T100 serverId=0 roleId=1001"
				+ " roleName=Hero grade=35 amount=6.0"));

		// This SDK's pay answers at once with code 0 and a fixed order. The expected line joins
		// the order id, amount, pay way and pay-way name with commas.
		AppHost.setSdk(new UCGameSDK() {
			@Override
			public void pay(Activity activity, PaymentInfo info, UCCallbackListener<OrderInfo> listener) {
				listener.callback(0, new OrderInfo() {
					public String getOrderId() {
						return "O1";
					}

					public float getOrderAmount() {
						return 6f;
					}

					public int getPayWay() {
						return 2;
					}

					public String getPayWayName() {
						return "card";
					}
				});
			}
		});
		// No run is needed, because the callback fires inside pay.
		assertEquals("O1,6.0,2,card", printed(() -> game.pay(bean, SERVER, user)));
	}

	@Test
	public void userInfoSubmitsRoleDataOnlyWhenWellFormed() throws Exception {
		GameEntryActivity game = open().get();
		game.userInfo("Hero:1001:35");
		assertTrue(AppHost.sdkLog().contains("submitExtendData loginGameRole "
				+ "{\"roleId\":\"1001\",\"roleName\":\"Hero\",\"roleLevel\":35,\"zoneId\":\"7\",\"zoneName\":\"七区\"}"));
		// Two calls follow that must be rejected: one without a level, and a well-formed one with
		// no current server. Neither may add an SDK log line.
		int submitted = AppHost.sdkLog().size();
		game.userInfo("Hero:1001");
		AppHost.setStatic(BaseLoginActivity.class, "currentServerInfo", null);
		game.userInfo("Hero:1001:35");
		assertEquals(submitted, AppHost.sdkLog().size());
	}

	@Test
	public void backKeysOpenExitDialogThatStaysOrEndsProcess() throws Exception {
		GameEntryActivity game = open().get();
		// The first back press opens the exit dialog instead of finishing.
		game.onBackPressed();
		assertFalse(game.isFinishing());
		// This button closes the dialog and leaves the game running.
		AppHost.press(AppHost.shownDialog(), "继续游戏");
		AppHost.run(50);
		assertFalse(game.isFinishing());
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Back as a real key press takes the same path and shows the exit dialog again.
		assertTrue(AppHost.texts(AppHost.shownDialog()).contains("确定要退出游戏吗？"));
		assertTrue(AppHost.endsProcess(() -> {
			// The other button must reach System.exit, which endsProcess catches as ExitCalled.
			AppHost.press(AppHost.shownDialog(), "退出");
			AppHost.run(50);
		}));
		assertTrue(AppHost.sdkLog().contains("destoryFloatButton GameEntryActivity"));
	}

	@Test
	public void gameEndTearsDownSdkFinishesAndEndsProcess() throws Exception {
		GameEntryActivity game = open().get();
		// The checks below run after the exit was caught. They show that finishing, the SDK
		// teardown and the music service stop all happened before System.exit was reached.
		assertTrue(AppHost.endsProcess(game::onGameEnd));
		assertTrue(game.isFinishing());
		assertTrue(AppHost.sdkLog().contains("destoryFloatButton GameEntryActivity"));
		assertTrue(AppHost.sdkLog().contains("exitSDK"));
		assertEquals(BackgroundMusicService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}
}
