/*
 * Static entry point that connects the ad SDK and the per-format managers to the game script. init
 * must run first. It starts the SDK with the app id and passes the same activity to each manager,
 * which uses it to build views and ads. Show requests for reward, interstitial and splash ads are
 * posted to the Cocos2d-x GL thread. The reward outcome returns to script as
 * AndroidMgr.rewardAdOver(true|false) through evalString.
 */
package com.tencent.ad;

import android.app.Activity;
import android.util.Log;

import com.qq.e.comm.managers.GDTADManager;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdManager {
	private static Activity mActivity;


	public static void init(AppActivity activity) {
		mActivity = activity;
		String appId = "YOUR_GDT_APP_ID";
		GDTADManager.getInstance().initWith(activity.getApplicationContext(), appId);
		RewardAdMgr.init(activity);
		BannerAdMgr.getInstance().init(activity);
		InterstitialADMgr.getInstance().init(activity);
		SplashMgr.getInstance().init(activity);
	}

	public static void showRewardAd(final int adId){
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				RewardAdMgr.showAd(adId);
			}
		});
	}

	/**
	 * RewardAdMgr calls this when a reward flow ends, including when the slot has no ad object;
	 * the two branches differ only in the boolean literal in the script call.
	 */
	public static void rewardAdOver(boolean rewardSuc) {
		Log.d("AdMgr", "rewardAdClose");
		if (rewardSuc) {
			Cocos2dxHelper.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString("AndroidMgr.rewardAdOver(true)");
				}
			});
			return;
		}
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("AndroidMgr.rewardAdOver(false)");
			}
		});

	}

	public static void hideAdLoading(){
		RewardAdMgr.hideAdLoading();
	}

	public static void showBannerAd() {
		BannerAdMgr.getInstance().showBanner();
	}

	public static void hideBannerAd() {
		BannerAdMgr.getInstance().hideBanner();
	}

	public static void showInterstitialAd() {
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				InterstitialADMgr.getInstance().showInterstitialAd();
			}
		});
	}

	public static void showSplashAd() {
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				SplashMgr.getInstance().showSplashAD();
			}
		});
	}
}
