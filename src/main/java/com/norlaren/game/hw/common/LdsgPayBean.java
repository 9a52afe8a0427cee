package com.norlaren.game.hw.common;

/**
 * A pay request from the game: its trade id, the paying player and the fee.
 */
public class LdsgPayBean {
	private final String tradeId;
	private final String playerId;
	private final float reqFee;

	public LdsgPayBean(String tradeId, String playerId, float reqFee) {
		this.tradeId = tradeId;
		this.playerId = playerId;
		this.reqFee = reqFee;
	}

	public String getTradeId() {
		return tradeId;
	}

	public String getPlayerId() {
		return playerId;
	}

	public float getReqFee() {
		return reqFee;
	}
}
