/*
 * Stand-in for the channel SDK (cn.uc.gamesdk), which cannot be had here: only the members that
 * the app calls, written from their callers. Not the real SDK.
 */
package cn.uc.gamesdk.info;

/**
 * A paid order. The billing stand-in never pays, so it makes none.
 */
public class OrderInfo {
	private String orderId;
	private float orderAmount;
	private int payWay;
	private String payWayName;

	public String getOrderId() {
		return orderId;
	}

	public float getOrderAmount() {
		return orderAmount;
	}

	public int getPayWay() {
		return payWay;
	}

	public String getPayWayName() {
		return payWayName;
	}
}
