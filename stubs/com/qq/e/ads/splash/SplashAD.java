// Stand-in for the GDT ad SDK's splash: no network use; a view of one solid colour fills the
// container through a countdown of five seconds, then the splash is dismissed.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdCallbacks;
import com.qq.e.comm.util.AdError;

public class SplashAD {
	private static final int COUNTDOWN_SECONDS = 5;
	private final Activity activity;
	private final SplashADListener listener;

	public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
		this.activity = activity;
		this.listener = listener;
	}

	public void fetchAndShowIn(ViewGroup container) {
		final AdError error = AdCallbacks.networkError(activity);
		if (error != null) {
			AdCallbacks.post(new Runnable() {
				@Override
				public void run() {
					listener.onNoAD(error);
				}
			});
			return;
		}
		View splash = new View(activity);
		splash.setBackgroundColor(Color.rgb(30, 90, 200));
		container.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		AdCallbacks.post(new Runnable() {
			@Override
			public void run() {
				listener.onADLoaded(AdCallbacks.expireTimestamp());
			}
		}, new Runnable() {
			@Override
			public void run() {
				listener.onADPresent();
			}
		}, new Runnable() {
			@Override
			public void run() {
				listener.onADExposure();
			}
		});
		// One tick a second through the countdown, then the dismissal.
		Handler handler = new Handler(Looper.getMainLooper());
		for (int second = 0; second < COUNTDOWN_SECONDS; second++) {
			final long millisUntilFinished = (COUNTDOWN_SECONDS - second) * 1000L;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					listener.onADTick(millisUntilFinished);
				}
			}, second * 1000L);
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				listener.onADDismissed();
			}
		}, COUNTDOWN_SECONDS * 1000L);
	}
}
