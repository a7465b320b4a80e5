// Stand-in for the Cocos2d-x engine's helper: there is no GL thread, so the main looper takes its place.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {

	/**
	 * Posts the runnable to the main looper, so that it runs on a later turn, never inline.
	 */
	public static void runOnGLThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
