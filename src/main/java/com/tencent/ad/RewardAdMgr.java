/*
 * Preloads rewarded video ads for numbered slots and plays them on request, reporting the reward
 * outcome to the game. init creates one ad per slot, with listeners that record load and reward
 * state in shared static fields, and staggers each slot's first load. showAd plays a loaded ad at
 * once, or shows a loading overlay and reloads, after which judgeLoadToShow plays it on caching.
 * rewardAdOver resets the current slot and passes the result to AdManager.
 */
package com.tencent.ad;

import android.os.SystemClock;
import android.util.Log;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardAdMgr {
	private static String TAG = "TTRewardAdMgr";
	private static AppActivity appAct;
	private static boolean rewardAdSuc = false;
	private static int curAdId = 0;
	private static boolean adLoaded = false;
	private static boolean isWaitingShow = false;
	private static RewardVideoAD curRewardVideoAD;

    /**
     * adIdMap maps a slot to its position id, rewardAdMap maps it to its ad object, and adLoadMap
     * records whether it has a loaded, unshown ad; all use the slot keys set in init.
     */
    private static HashMap<Integer, String> adIdMap = new HashMap<Integer, String>();
	private static HashMap<Integer, RewardVideoAD> rewardAdMap = new HashMap<Integer, RewardVideoAD>();
    private static Map<Integer, Boolean> adLoadMap = new HashMap<Integer, Boolean>();

	// Staggered initial load delay per ad slot, in units of 500 ms
	private static int getLoadDelay(int adId){
		int ret = 0;
		switch (adId) {
		case 1:
			ret = 6;
			break;
		case 2:
			ret = 18;
			break;
		case 4:
			ret = 60;
			break;
		case 5:
			ret = 2;
			break;
		case 6:
			ret = 20;
			break;
		case 7:
			ret = 3;
			break;
		case 8:
			ret = 16;
			break;
		case 11:
			ret = 0;
		}
		return ret*500;
	}

	public static void showAdLoading() {
		Log.i(TAG, "showAdLoading");
		isWaitingShow = true;
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "showLoading");
				Cocos2dxJavascriptJavaBridge.evalString("AndroidMgr.showLoading(true)");
			}
		});
	}

	public static void hideAdLoading() {
		Log.i(TAG, "hideAdLoading");
		isWaitingShow = false;
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "hideLoading");
				Cocos2dxJavascriptJavaBridge.evalString("AndroidMgr.showLoading(false)");
			}
		});
		
	}


	private static void loadSingleAd(RewardVideoAD ad){
		Log.i(TAG, "loadSingleAd");
		if(ad != null){
			ad.loadAD();
		}else{
			Log.e(TAG, "loadSingleAd error");
		}
	}

	/**
	 * Only the slot still awaited after showAd triggers playback. hideAdLoading clears
	 * isWaitingShow first, so a later cache event for the same slot does not play it again.
	 */
	public static void judgeLoadToShow(int adId){
		Log.i(TAG, "judgeLoadToShow:" + curAdId + ", " + adId);
		if(isWaitingShow && curAdId == adId){
			hideAdLoading();
			showAd(curAdId);
		}
	}

	public static void loadAd(){
		Log.i(TAG, "loadAd");
		if(curRewardVideoAD != null){
			curRewardVideoAD.loadAD();
		}
	}

	/**
	 * Setting curAdId to 0 makes judgeLoadToShow ignore late cache events, since no slot key is 0.
	 */
	public static void rewardAdOver(){
		curAdId = 0;
		curRewardVideoAD = null;
		AdManager.rewardAdOver(rewardAdSuc);
	}

	/**
	 * rewardAdSuc is reset first so that only an onReward during this showing reports success. The
	 * ad plays only if it has loaded since its last show, has not been shown, and at least one
	 * second remains before expiry; with expiry at 100000 ms, a call at 99500 loads instead.
	 */
	public static void showAd(int adId){
		rewardAdSuc = false;
		curAdId = adId;
		curRewardVideoAD = rewardAdMap.get(adId);
		if(curRewardVideoAD != null){
			Log.i(TAG, "showRewardAd:" + adId);
			boolean loaded = adLoadMap.get(adId);
			Log.i(TAG, "loaded:" + loaded);
			if(loaded && !curRewardVideoAD.hasShown() && SystemClock.elapsedRealtime() < (curRewardVideoAD.getExpireTimestamp() - 1000)){
				curRewardVideoAD.showAD();
			}else{
				showAdLoading();
				loadAd();
			}
		}else{
			Log.e(TAG, "no object for adId:" + adId);
			rewardAdOver();
		}
	}



	public static void init(AppActivity activity) {
		appAct = activity;

		MultiProcessFlag.setMultiProcess(true);

		adIdMap.put(1, "YOUR_REWARD_POS_ID_1");
		adIdMap.put(2, "YOUR_REWARD_POS_ID_2");
		adIdMap.put(3, "YOUR_REWARD_POS_ID_3");
	    adIdMap.put(4, "YOUR_REWARD_POS_ID_4");
		adIdMap.put(5, "YOUR_REWARD_POS_ID_5");
		adIdMap.put(7, "YOUR_REWARD_POS_ID_7");
		adIdMap.put(8, "YOUR_REWARD_POS_ID_8");
		adIdMap.put(11, "YOUR_REWARD_POS_ID_11");



		adLoadMap.put(1, false);
		adLoadMap.put(2, false);
		adLoadMap.put(3, false);
		adLoadMap.put(4, false);
		adLoadMap.put(5, false);
		adLoadMap.put(7, false);
		adLoadMap.put(8, false);
		adLoadMap.put(11, false);



        // Each listener captures its own adKey, so load state and errors are recorded per slot
        // while the reward flag and current-ad fields stay shared.
        for (final int adKey : adIdMap.keySet()) {
        	Log.i(TAG, "key:" + adKey + ", value:" + adIdMap.get(adKey));
        	final RewardVideoAD rewardAD = new RewardVideoAD(appAct, adIdMap.get(adKey), new RewardVideoADListener() {

    			@Override
    			public void onVideoCached() {
    				Log.i(TAG, "onVideoCached");
    				judgeLoadToShow(adKey);
    			}

    			@Override
    			public void onVideoComplete() {
    				Log.i(TAG, "onVideoComplete");
    			}

    			@Override
    			public void onADShow() {
    				adLoadMap.put(adKey, false);
    				Log.i(TAG, "onADShow:" + adKey + ", value:" + adLoadMap.get(adKey));
    			}

    			@Override
    			public void onADLoad() {
    				adLoadMap.put(adKey, true);
    				Log.i(TAG, "onAdLoad:" + adKey + ", value:" + adLoadMap.get(adKey));
    			}

    			@Override
    			public void onADExpose() {
    				Log.i(TAG, "onADExpose");
    			}

    			@Override
    			public void onReward() {
    				Log.i(TAG, "onReward");
    				rewardAdSuc = true;
    			}

    			@Override
    			public void onADClose() {
    				Log.i(TAG, "onADClose");
    				// loadAd runs before rewardAdOver because rewardAdOver nulls curRewardVideoAD;
    				// in the other order the closed slot would not be reloaded.
    				loadAd();
    				rewardAdOver();
    			}

    			@Override
    			public void onError(AdError error) {
    				Log.i(TAG, "onError:" + adKey + ", " + error.getErrorCode() + ", " + error.getErrorMsg());
    				final int errCode = error.getErrorCode();
					Cocos2dxHelper.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							Cocos2dxJavascriptJavaBridge.evalString("AndroidMgr.adLoadError(" + errCode + "," + adKey + ")");
						}
					});
    			}

    			@Override
    			public void onADClick() {
    				Log.i(TAG, "onADClick");
    			}
    		});
			rewardAdMap.put(adKey, rewardAD);
			
			// One Timer per slot. The task hands the load to the UI thread and cancels its timer,
			// so the timer thread stops after the single run.
			final Timer timer = new Timer();
			TimerTask task = new TimerTask() {
	            @Override
	            public void run() {
	            	appAct.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							loadSingleAd(rewardAD);
						}
					});
	            	timer.cancel();
	            }
	        };
			
			int delay = getLoadDelay(adKey);
			timer.schedule(task, delay);
        }
	}


}
