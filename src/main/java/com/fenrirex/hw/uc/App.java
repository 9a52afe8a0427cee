/*
 * Stores itself as the shared instance and passes Config's partner ID, API domain and
 * version-check address to CustomConfig.init before the base start-up runs.
 */
package com.fenrirex.hw.uc;

import com.norlaren.game.hw.CustomConfig;
import com.norlaren.game.hw.common.BaseApp;

public class App extends BaseApp {
	@Override
	public void onCreate() {
		instance = this;
		Config config = new Config();
		CustomConfig.init(config.getPartenerId(), config.getApiDomain(), false, "",
				config.getVersionChekAddres()); // 初始化配置
		super.onCreate();
	}
}
