// Stand-in for the GDT ad SDK's rewarded video: no network use; a load is cached at once, and a
// show plays the whole video and pays out.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdCallbacks;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
	private final Context context;
	private final RewardVideoADListener listener;
	private long expireTimestamp;
	private boolean shown;

	/**
	 * posId is ignored in this stub, unlike the GDT SDK, which uses it to choose the ad placement
	 * to load.
	 */
	public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void loadAD() {
		final AdError error = AdCallbacks.networkError(context);
		if (error != null) {
			AdCallbacks.post(new Runnable() {
				@Override
				public void run() {
					listener.onError(error);
				}
			});
			return;
		}
		AdCallbacks.post(new Runnable() {
			@Override
			public void run() {
				expireTimestamp = AdCallbacks.expireTimestamp();
				shown = false;
				listener.onADLoad();
			}
		}, new Runnable() {
			@Override
			public void run() {
				listener.onVideoCached();
			}
		});
	}

	public void showAD() {
		shown = true;
		AdCallbacks.post(new Runnable() {
			@Override
			public void run() {
				listener.onADShow();
			}
		}, new Runnable() {
			@Override
			public void run() {
				listener.onADExpose();
			}
		}, new Runnable() {
			@Override
			public void run() {
				listener.onVideoComplete();
			}
		}, new Runnable() {
			@Override
			public void run() {
				listener.onReward();
			}
		}, new Runnable() {
			@Override
			public void run() {
				listener.onADClose();
			}
		});
	}

	public boolean hasShown() {
		return shown;
	}

	public long getExpireTimestamp() {
		return expireTimestamp;
	}
}
