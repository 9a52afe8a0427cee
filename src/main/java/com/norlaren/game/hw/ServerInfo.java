package com.norlaren.game.hw;

/**
 * One game server from the game server's list.
 */
public class ServerInfo {
	private final String server_id;
	private final String server_name;

	public ServerInfo(String server_id, String server_name) {
		this.server_id = server_id;
		this.server_name = server_name;
	}

	public String getServer_id() {
		return server_id;
	}

	public String getServer_name() {
		return server_name;
	}
}
