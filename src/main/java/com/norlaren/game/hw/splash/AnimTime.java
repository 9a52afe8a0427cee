/*
 * A splash start task that waits 6000 ms, then shows the loading view on the splash activity and
 * reports completion through onFinish with no result.
 */
package com.norlaren.game.hw.splash;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.norlaren.game.hw.R;

import java.util.HashMap;

public class AnimTime extends BaseStartTask {

	public AnimTime(SplashBaseActivity splashActivity) {
		super(splashActivity);
	}

	@Override
	public void runTask(HashMap<String, Object> para) {
		// Binding the Handler to the main looper makes the delayed view change run on the UI
		// thread, whatever thread calls runTask.
		Handler handler=new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			public void run() {
				mSplashActivity.findViewById(R.id.loading_id).setVisibility(
						View.VISIBLE);
				onFinish(null);
			}
		}, 6000);
	}
	
	@Override
	public String getName() {
		return "AnimTime";
	}

}
