package org.cocos2dx.javascript;

import android.content.res.Configuration;
import android.os.Bundle;

import com.tencent.ad.AdManager;
import com.tencent.ad.BannerAdMgr;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it starts the ads, and hands rotations and its end to the banner.
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdManager.init(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		BannerAdMgr.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		BannerAdMgr.getInstance().onDestory(this);
		super.onDestroy();
	}
}
