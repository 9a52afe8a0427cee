package com.lansaro.bpbsg.uc;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
