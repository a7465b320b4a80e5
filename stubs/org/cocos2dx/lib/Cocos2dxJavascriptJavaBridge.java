// Stand-in for the Cocos2d-x engine's script bridge: there is no script engine, so each script is
// written to the log under one tag, to show what the game's script was told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
	public static final String TAG = "Cocos2dxJavascriptJavaBridge";

	public static void evalString(String script) {
		Log.d(TAG, script);
	}
}
