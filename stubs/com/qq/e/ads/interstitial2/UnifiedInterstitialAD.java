// Stand-in for the GDT ad SDK's interstitial: no network use; a load is cached at once. It plays
// no video, so the video settings have no effect.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdCallbacks;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
	private final Activity activity;
	private final UnifiedInterstitialADListener listener;

	public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void setVideoOption(VideoOption videoOption) {
	}

	public void setMinVideoDuration(int minVideoDuration) {
	}

	public void setMaxVideoDuration(int maxVideoDuration) {
	}

	public void setVideoPlayPolicy(int videoPlayPolicy) {
	}

	public void loadAD() {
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
		AdCallbacks.post(new Runnable() {
			@Override
			public void run() {
				listener.onADReceive();
			}
		}, new Runnable() {
			@Override
			public void run() {
				listener.onVideoCached();
			}
		});
	}

	public void show() {
		AdCallbacks.post(new Runnable() {
			@Override
			public void run() {
				listener.onADOpened();
			}
		}, new Runnable() {
			@Override
			public void run() {
				listener.onADExposure();
			}
		});
	}

	public void close() {
		AdCallbacks.post(new Runnable() {
			@Override
			public void run() {
				listener.onADClosed();
			}
		});
	}

	public void destroy() {
		// The stand-in holds nothing to release.
	}
}
