// Part of the GDT ad SDK stand-ins, shared by its ad classes: listener calls go to the main looper,
// a load with no active network connection fails with an AdError, and a loaded ad expires later.
package com.qq.e.comm.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class AdCallbacks {
	public static final int NO_NETWORK = 3001;
	private static final long VALID_MS = 30 * 60 * 1000L;

	/**
	 * Posts each call to the main looper, in the order given, never inline.
	 */
	public static void post(Runnable... calls) {
		Handler handler = new Handler(Looper.getMainLooper());
		for (Runnable call : calls) {
			handler.post(call);
		}
	}

	/**
	 * The error for a load with no active network connection, or null when there is one.
	 */
	public static AdError networkError(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return null;
		}
		return new AdError(NO_NETWORK, "no active network connection");
	}

	/**
	 * When an ad loaded now expires, on SystemClock.elapsedRealtime()'s clock.
	 */
	public static long expireTimestamp() {
		return SystemClock.elapsedRealtime() + VALID_MS;
	}
}
