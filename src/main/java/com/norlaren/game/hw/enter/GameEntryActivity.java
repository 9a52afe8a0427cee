/*
 * Runs the game screen on top of the base game activity and connects it to the UC SDK: it creates
 * and shows the float button, reports the logged-in role, starts payments and handles exit. Role
 * data arrives through userInfo as one colon-separated string and is sent with the current
 * server's ID and name. Payments copy the trade ID, player, user name, level and fee into a
 * PaymentInfo. Back presses from Android or Cocos2dx open the SDK's exit dialog, where confirming
 * removes the float button and ends the process; onGameEnd exits without asking.
 */
package com.norlaren.game.hw.enter;

import android.os.Bundle;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.norlaren.game.hw.ServerInfo;
import com.norlaren.game.hw.common.BaseGameEntryActivity;
import com.norlaren.game.hw.common.BaseLoginActivity;
import com.norlaren.game.hw.common.LdsgPayBean;
import com.norlaren.game.hw.common.PayUser;
import com.fenrirex.hw.uc.Config;

import org.json.JSONObject;

public class GameEntryActivity extends BaseGameEntryActivity {

	@Override
	public void initSDKCallBack() {

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 1.创建悬浮按钮
		Config.ucSdkCreateFloatButton(this);
		// 2.显示悬浮按钮
		Config.ucSdkShowFloatButton(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onGameEnd() {
		// Exits with no dialog: the float button is removed and the SDK closed before finish, and
		// System.exit ends the process straight away.
		super.onGameEnd();
		Config.ucSdkDestoryFloatButton(this);
		UCGameSDK.defaultSDK().exitSDK();
		this.finish();
		System.exit(0);
	}

	@Override
	public void onBackPressed() {
		// The base handling runs first, and the SDK exit dialog is shown after it.
		super.onBackPressed();
		// 调用 SDK 退出接口
		UCGameSDK.defaultSDK().exitSDK(this, new UCCallbackListener<String>() {
			@Override
			public void callback(int what, String label) {
				if (-703 == what) {// 用户取消退出
					;
				} else if (-702 == what) {// 用户确认退出游戏
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							UCGameSDK.defaultSDK().destoryFloatButton(GameEntryActivity.this);
						}

					});
					System.exit(0);
				}
			}
		});
	}

	/**
	 * usinfo must be "roleName:roleId:roleLevel". For example, "Hero:1001:35" gives roleName Hero,
	 * roleId 1001 and roleLevel 35. Input with fewer than three parts, a level that is not a
	 * number, a null string or no current server throws. The catch swallows it, so nothing is
	 * submitted.
	 */
	private void ucSdkSubmitExtendData(String usinfo) {
		try {
			// Parts after the third are ignored, so "Hero:1001:35:x" submits the same data as
			// "Hero:1001:35".
			String[] fields = usinfo.split(":");

			ServerInfo info = BaseLoginActivity.getCurrentServerInfo();
			/**
			 * createData（必填） json字符串： roleId（必填，String） -- 角色ID
			 * roleName（必填，String） -- 角色名称 roleLevel（必填，int） -- 角色等级 zoneId（必填，String） --
			 * 游戏区服ID zoneName（必填，String） -- 游戏区服名称
			 */
			JSONObject jsonExData = new JSONObject();
			// 规则：角色名:角色ID:角色等级，区服信息取自当前服务器
			jsonExData.put("roleId", fields[1]);
			jsonExData.put("roleName", fields[0]);
			jsonExData.put("roleLevel", Integer.parseInt(fields[2]));
			jsonExData.put("zoneId", info.getServer_id());
			jsonExData.put("zoneName", info.getServer_name());
			// The data is sent under the "loginGameRole" key, with roleLevel as an int and the
			// zone fields taken from the server entry, not from the string.
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
		} catch (Exception e) {
		}
	}

	@Override
	public void pay(LdsgPayBean bean, ServerInfo info, PayUser pu) {
		final PaymentInfo _pInfo = new PaymentInfo();
		_pInfo.setAllowContinuousPay(true); // 设置是否允许在充值成功后继续充值
		_pInfo.setCustomInfo(bean.getTradeId());// 订单号作为透传参数
		// The server ID is always 0 here. The role ID comes from the pay bean, and the name and
		// level come from PayUser.
		_pInfo.setServerId(0); // 选填：游戏的区服ID
		_pInfo.setRoleId(bean.getPlayerId());
		_pInfo.setRoleName(pu.getUsername());
		_pInfo.setGrade(pu.getLevel());
		_pInfo.setAmount(bean.getReqFee()); // 充值金额

		UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
			@Override
			public void callback(int statudcode, OrderInfo orderInfo) {
				// A payment counts as successful only with code 0 and a non-null OrderInfo. The
				// order details are only printed to standard output, and all other codes are
				// ignored.
				if (0 == statudcode && null != orderInfo) {// 充值成功
					// 获取充值的订单号
					String ordereId = orderInfo.getOrderId();
					// 获取充值的金额
					float orderAmount = orderInfo.getOrderAmount();
					// 获取充值所通过的渠道
					int payWay = orderInfo.getPayWay();
					// 获取充值渠道名称
					String payWayName = orderInfo.getPayWayName();
					System.out.print(ordereId + "," + orderAmount + "," + payWay + "," + payWayName);
				}
			}
		};

		// UC支付
		try {
			// A null-listener exception is swallowed, so a failed start gives the caller no
			// signal.
			UCGameSDK.defaultSDK().pay(this, _pInfo, payResultListener);
		} catch (UCCallbackListenerNullException e) {
		}
	}

	@Override
	protected void onDestroy() {
		// Unlike LoginCenterActivity, the base teardown runs first here, and the float button
		// removal and SDK exit come after it.
		super.onDestroy();
		Config.ucSdkDestoryFloatButton(this);
		UCGameSDK.defaultSDK().exitSDK();
	}

	@Override
	protected boolean ExitActivity() {
		return false;
	}

	@Override
	public void userInfo(String userInfo) {
		// UC上报数据
		ucSdkSubmitExtendData(userInfo);
	}

	@Override
	protected boolean onCocos2dxBackPress() {
		// The exit dialog is posted to the UI thread, and true is returned at once, before the
		// user answers.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				UCGameSDK.defaultSDK().exitSDK(GameEntryActivity.this, new UCCallbackListener<String>() {
					@Override
					public void callback(int what, String label) {
						if (-703 == what) {// 用户取消退出
							;
						} else if (-702 == what) {// 用户确认退出游戏
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									UCGameSDK.defaultSDK().destoryFloatButton(GameEntryActivity.this);
								}

							});
							System.exit(0);
						}
					}
				});
			}

		});
		return true;
	}
	@Override
	public void gameShare(String type, String cnt) {
	}
}
