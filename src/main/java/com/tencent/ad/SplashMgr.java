/*
 * Shows a splash ad in a full-screen container laid over the activity, using a lazily created
 * singleton that is also the splash listener. init stores the activity and adds the empty centered
 * container. That container must exist before showSplashAD creates a new SplashAD and fetches it
 * straight into it. When the ad is dismissed or none is available, the container is emptied so the
 * content beneath shows again; the other callbacks only log.
 */
package com.tencent.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashMgr implements SplashADListener {

	private String TAG = "SplashMgr";
	private Activity mContext;
    ViewGroup splashContainer;
    private SplashAD splashAD;
    private static final String SKIP_TEXT = "点击跳过 %d";
    private Button skipbutton;
	private static volatile SplashMgr _splashAdMgr = null;
    
    private String posId = "YOUR_SPLASH_POS_ID";


    private void initSplashView() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		FrameLayout container = new FrameLayout(mContext);
        mContext.addContentView(container, params);
        splashContainer = container;
	}

    public static SplashMgr getInstance()
    {
        if (_splashAdMgr == null)
        {
            synchronized (SplashMgr.class)
            {
                if (_splashAdMgr == null)
                    _splashAdMgr = new SplashMgr();
            }
        }
        return _splashAdMgr;
    }

    /**
     * Removes the ad views but keeps the container attached, so a later showSplashAD can reuse it.
     */
    private void removeSplash() {
    	splashContainer.removeAllViews();
    }
    
    @Override
    public void onADPresent() {
        Log.v(TAG, "onADPresent");
    }

    @Override
    public void onADClicked() {
        Log.v(TAG, "onADClicked");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i(TAG, "onADTick " + "millisUntilFinished " + millisUntilFinished + "ms");
    }

    @Override
    public void onADExposure() {
        Log.v(TAG, "onADExposure");
    }

    @Override
    public void onADDismissed() {
        Log.v(TAG, "onADDismissed");
        removeSplash();
    }

    @Override
    public void onNoAD(AdError adError) {
        removeSplash();
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.v(TAG, "onADLoaded expireTimestamp " + expireTimestamp);
    }

    /**
     * Each call creates a new SplashAD; the previous one is only replaced in the field.
     */
    public void showSplashAD() {
        Log.d(TAG, "showSplashAD");
        splashAD = new SplashAD(mContext, posId, this, 0);
        splashAD.fetchAndShowIn(splashContainer);
    }

    public void init(Activity context) {
    	this.mContext = context;
    	initSplashView();
    }
}
