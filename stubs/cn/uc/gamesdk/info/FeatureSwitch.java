/*
 * Stand-in for the channel SDK (cn.uc.gamesdk), which cannot be had here: only the members that
 * the app calls, written from their callers. Not the real SDK.
 */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	private final boolean selfCorrection;
	private final boolean second;

	public FeatureSwitch(boolean selfCorrection, boolean second) {
		this.selfCorrection = selfCorrection;
		this.second = second;
	}

	@Override
	public String toString() {
		return selfCorrection + "/" + second;
	}
}
