/*
 * Loads and shows an interstitial ad on request, using a lazily created singleton that is also the
 * ad listener. init only stores the activity. Each showInterstitialAd discards any previous ad,
 * creates a new one, applies video options and starts loading. The ad is shown only when
 * onVideoCached reports the video ready, while onNoAD and the other callbacks just log.
 */
package com.tencent.ad;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class InterstitialADMgr implements UnifiedInterstitialADListener {

	private String TAG = "InterstitialADMgr";
	private Activity mContext;
	private UnifiedInterstitialAD iad;
	private static volatile InterstitialADMgr _interstitialAdMgr = null;

	/**
	 * Closes and destroys the previous ad before creating its replacement, so iad references at
	 * most one ad.
	 */
	private UnifiedInterstitialAD getIAD() {
        if (this.iad != null) {
            this.iad.close();
            this.iad.destroy();
            this.iad = null;
        }
        this.iad = new UnifiedInterstitialAD(this.mContext, "YOUR_INTERSTITIAL_POS_ID", this);
        return this.iad;
    }

    public static InterstitialADMgr getInstance()
    {
        if (_interstitialAdMgr == null)
        {
            synchronized (InterstitialADMgr.class)
            {
                if (_interstitialAdMgr == null)
                    _interstitialAdMgr = new InterstitialADMgr();
            }
        }
        return _interstitialAdMgr;
    }

	/**
	 * Maps an auto-play policy to a video play policy. 1 returns 1, 2 returns 2, any other nonzero
	 * value returns 0, and 0 returns 1 when Wi-Fi is connected or 2 otherwise.
	 */
	public static int getVideoPlayPolicy(int autoPlayPolicy, Context context) {
        if (1 == autoPlayPolicy) {
            return 1;
        }
        if (autoPlayPolicy != 0) {
            return autoPlayPolicy == 2 ? 2 : 0;
        } else {
            // Autoplay only when Wi-Fi is connected
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return info != null && info.isConnected() ? 1 : 2;
        }
    }

    /**
     * Must run after getIAD has set iad. The option is built with auto-play policy 1, so
     * getVideoPlayPolicy returns 1 here without checking the network.
     */
    private void setVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.build();
        VideoOption option = builder.setAutoPlayMuted(true).setAutoPlayPolicy(1).setDetailPageMuted(true).build();
        this.iad.setVideoOption(option);
        this.iad.setMinVideoDuration(15);
        this.iad.setMaxVideoDuration(30);
        this.iad.setVideoPlayPolicy(getVideoPlayPolicy(option.getAutoPlayPolicy(), this.mContext));
    }


    @Override
    public void onADReceive() {
        Log.v(TAG, "onADReceive");
    }

    @Override
    public void onVideoCached() {
        Log.v(TAG, "onVideoCached");
        // Showing from the cache callback means the ad appears only once its video is ready.
        this.iad.show();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.v(TAG, "onNoAD code " + error.getErrorCode() + " msg " + error.getErrorMsg());
    }

    @Override
    public void onADOpened() {
        Log.v(TAG, "onADOpened");
    }

    @Override
    public void onADExposure() {
        Log.v(TAG, "onADExposure");
    }

    @Override
    public void onADClicked() {
        Log.v(TAG, "onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        Log.v(TAG, "onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        Log.v(TAG, "onADClosed");
    }

    public void showInterstitialAd() {
        Log.d(TAG, "showInterstitialAd");
        this.iad = getIAD();
        setVideoOption();
        this.iad.loadAD();
    }

    public void init(Activity context) {
    	this.mContext = context;
    }
}
