package com.tencent.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Log;

import com.qq.e.comm.util.AdCallbacks;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calls AdManager as the game's script does, and reads from the log what reached the script.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
	/**
	 * Needed only to reach the connectivity service in the no-network test.
	 */
	private AppActivity activity;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/**
	 * Collects the messages for one tag in the order they were logged.
	 */
	private static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static List<String> script() {
		return logged(Cocos2dxJavascriptJavaBridge.TAG);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loadedSlotPaysOut() throws InterruptedException {
		// Slot 3 has no load delay: its timer loads it at once.
		for (int i = 0; i < 500 && !logged("TTRewardAdMgr").contains("onAdLoad:3, value:true"); i++) {
			Thread.sleep(10);
			idle();
		}

		AdManager.showRewardAd(3);
		idle();

		// The slot is already loaded, so only the payout is expected, with no loading wait.
		assertEquals(Arrays.asList("AndroidMgr.rewardAdOver(true)"), script());
	}

	@Test
	public void slotStillLoadingShowsTheWaitThenPaysOut() {
		AdManager.showRewardAd(4);
		idle();

		// Slot 4 is expected to show the wait, hide it once cached, then pay out.
		assertEquals(Arrays.asList("AndroidMgr.showLoading(true)", "AndroidMgr.showLoading(false)",
				"AndroidMgr.rewardAdOver(true)"), script());
	}

	@Test
	public void hiddenWaitShowsNoVideoOnceCached() {
		AdManager.showRewardAd(4);
		// Runs just the first posted task, so that the hide comes before the cached callback.
		shadowOf(Looper.getMainLooper()).runOneTask();
		AdManager.hideAdLoading();
		idle();

		assertEquals(Arrays.asList("AndroidMgr.showLoading(true)", "AndroidMgr.showLoading(false)"), script());
	}

	@Test
	public void slotWithoutAnAdFailsAtOnce() {
		// Slot 6 is expected to fail without showing a wait.
		AdManager.showRewardAd(6);
		idle();

		assertEquals(Arrays.asList("AndroidMgr.rewardAdOver(false)"), script());
	}

	@Test
	public void loadWithoutNetworkReportsTheError() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);

		AdManager.showRewardAd(4);
		idle();

		assertEquals(Arrays.asList("AndroidMgr.showLoading(true)",
				"AndroidMgr.adLoadError(" + AdCallbacks.NO_NETWORK + ",4)"), script());
	}
}
