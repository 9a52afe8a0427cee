package com.norlaren.game.hw.splash;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Splash screen base: the loading bar that the start-up workflow reports on, and the workflow
 * itself, which runs its tasks one after the other and then jumps to the login screen.
 */
public abstract class SplashBaseActivity extends Activity {
	private final List<BaseStartTask> tasks = new ArrayList<BaseStartTask>();
	private final HashMap<String, Object> results = new HashMap<String, Object>();
	private int finished = 0;

	public abstract void setLoadingProgress(int n);

	public abstract int getLoadingProgress();

	public abstract void jumpToLoginCenterActivity();

	public abstract void showLoading();

	public abstract void showUdating();

	public abstract void shoWDownload();

	/**
	 * Starts the first task. Each finished task hands its result on through onTaskFinished.
	 */
	public void runWorkflow() {
		tasks.add(new AnimTime(this));
		tasks.get(0).runTask(results);
	}

	void onTaskFinished(BaseStartTask task, Object result) {
		results.put(task.getName(), result);
		finished++;
		setLoadingProgress(finished * 100 / tasks.size());
		if (finished < tasks.size()) {
			tasks.get(finished).runTask(results);
		} else {
			jumpToLoginCenterActivity();
		}
	}
}
