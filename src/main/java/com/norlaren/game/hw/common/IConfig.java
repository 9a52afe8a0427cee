/*
 * The flash-screen settings that a channel's config supplies.
 */
package com.norlaren.game.hw.common;

public interface IConfig {
	boolean isHaveFlashScreen();

	int getFlashScreenId();
}
