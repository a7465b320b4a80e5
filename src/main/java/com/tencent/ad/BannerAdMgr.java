/*
 * Shows a banner ad in a full-width strip pinned to the bottom of the activity, using a lazily
 * created singleton that is also the banner listener. init stores the activity and adds an empty
 * bottom-gravity FrameLayout over the existing content. That container and activity must exist
 * before showBanner, which builds a fresh banner view, adds it to the container and loads it.
 * hideBanner empties the container and destroys the view, and the listener callbacks only log.
 */
package com.tencent.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class BannerAdMgr implements UnifiedBannerADListener {
	private String TAG = "BannerAdMgr";
	private Activity mContext;
	UnifiedBannerView bv;
	ViewGroup bannerContainer;
	private static volatile BannerAdMgr _bannerAdMgr = null;
	private void initBannerView() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		FrameLayout container = new FrameLayout(mContext);
        this.mContext.addContentView(container, params);
        bannerContainer = container;
        Log.d(TAG, "init");
	}

    /**
     * Double-checked locking; the volatile field keeps another thread from seeing a half-built
     * instance.
     */
    public static BannerAdMgr getInstance()
    {
        if (_bannerAdMgr == null)
        {
            synchronized (BannerAdMgr.class)
            {
                if (_bannerAdMgr == null)
                    _bannerAdMgr = new BannerAdMgr();
            }
        }
        return _bannerAdMgr;
    }

    /**
     * Any earlier banner is detached and destroyed before a new one replaces it, so repeated
     * showBanner calls leave one banner view in the container.
     */
    public UnifiedBannerView getBanner() {
        if (null != this.bv) {
            this.bannerContainer.removeView(this.bv);
            this.bv.destroy();
        }
        this.bv = new UnifiedBannerView(this.mContext, "YOUR_BANNER_POS_ID", this);
        this.bv.setRefresh(30);
        this.bannerContainer.addView(this.bv, getUnifiedBannerLayoutParams());
        return this.bv;
    }
    /**
     * Width is the screen width and height is that width divided by 6.4; a 1080-pixel-wide screen
     * gives 1080 by round(168.75) = 169.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        mContext.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    public void onDestory(Context context) {
        if (this.bv != null) {
            this.bv.destroy();
        }
    }

    /**
     * Reapplies the size after a configuration change such as rotation, so the banner follows the
     * new screen width.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (bv != null) {
            this.bv.setLayoutParams(getUnifiedBannerLayoutParams());
        }
    }

    @Override
    public void onADReceive() {
        Log.v(TAG, "onADReceive");
    }

    @Override
    public void onADExposure() {
        Log.v(TAG, "onADExposure");
    }

    @Override
    public void onADClosed() {
        Log.v(TAG, "onADClosed");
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
    public void onNoAD(AdError error) {
        Log.v(TAG, "onNoAD code " + error.getErrorCode() + " msg " + error.getErrorMsg());
    }

    @Override
    public void onADOpenOverlay() {
        Log.v(TAG, "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay() {
        Log.v(TAG, "onADCloseOverlay");
    }

    public void showBanner() {
        Log.d(TAG, "showBanner");
        getBanner().loadAD();
    }

    /**
     * Both steps are null-guarded, so calling this before init or twice in a row only logs;
     * clearing bv lets the next getBanner skip its destroy step.
     */
    public void hideBanner() {

    	Log.d(TAG, "hideBanner");
        if( this.bannerContainer != null ) {
        	Log.d(TAG, "hideBanner 11 ");
        	this.bannerContainer.removeAllViews();
        }

        if( this.bv != null  ) {
        	Log.d(TAG, "hideBanner 22");
        	this.bv.destroy();
        	this.bv = null;
        }
    }

    public void init(Activity context) {
    	this.mContext = context;
    	initBannerView();
    }

}
