/*
 * Stand-in for the channel SDK (cn.uc.gamesdk), which cannot be had here: only the members that
 * the app calls, written from their callers. Not the real SDK.
 */
package cn.uc.gamesdk;

public enum UCOrientation {
	PORTRAIT
}
