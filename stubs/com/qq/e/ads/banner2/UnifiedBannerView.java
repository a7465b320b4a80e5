// Stand-in for the GDT ad SDK's banner: no network use; a view of one solid colour, so that it
// shows where it is laid. It does not refresh, so the refresh interval has no effect.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdCallbacks;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
	private final UnifiedBannerADListener listener;

	public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
		super(activity);
		this.listener = listener;
		setBackgroundColor(Color.rgb(255, 140, 0));
	}

	public void setRefresh(int refresh) {
	}

	public void loadAD() {
		final AdError error = AdCallbacks.networkError(getContext());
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
				listener.onADExposure();
			}
		});
	}

	public void destroy() {
		// The stand-in holds nothing to release.
	}
}
