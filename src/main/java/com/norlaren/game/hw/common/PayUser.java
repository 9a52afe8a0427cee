package com.norlaren.game.hw.common;

/**
 * The role that pays: its name and level.
 */
public class PayUser {
	private final String username;
	private final String level;

	public PayUser(String username, String level) {
		this.username = username;
		this.level = level;
	}

	public String getUsername() {
		return username;
	}

	public String getLevel() {
		return level;
	}
}
