package com.norlaren.game.hw.splash;

import java.util.HashMap;

/**
 * One step of the splash screen's start-up workflow. A task calls onFinish when its work is done.
 */
public abstract class BaseStartTask {
	protected SplashBaseActivity mSplashActivity;

	public BaseStartTask(SplashBaseActivity splashActivity) {
		mSplashActivity = splashActivity;
	}

	public abstract void runTask(HashMap<String, Object> para);

	public abstract String getName();

	/**
	 * Hands the result on to the workflow, which runs the next task.
	 */
	public void onFinish(Object result) {
		mSplashActivity.onTaskFinished(this, result);
	}
}
