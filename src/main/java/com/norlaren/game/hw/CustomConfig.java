package com.norlaren.game.hw;

/**
 * Channel settings handed over by the application at start. The login helper reads the API
 * address and the partner id.
 */
public class CustomConfig {
	public static String partnerId;
	public static String apiDomain;

	public static void init(String partnerId, String apiDomain, boolean debug, String extra,
			String versionCheckAddress) {
		CustomConfig.partnerId = partnerId;
		CustomConfig.apiDomain = apiDomain;
	}
}
