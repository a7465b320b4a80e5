package com.tencent.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calls AdManager as the game's script does, and looks at the frames that the ads are shown in.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerInterstitialSplashTest {
	/**
	 * Kept as the controller, not just the activity, so that a test can call configurationChange
	 * on the same instance.
	 */
	private ActivityController<AppActivity> controller;
	private ViewGroup bannerFrame;
	private ViewGroup splashFrame;

	@Before
	public void startGame() {
		// setup() runs the lifecycle through resume, so onCreate's AdManager.init has run before
		// the frames are read.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		// The index order is the one AppActivityTest asserts: banner first, splash second.
		bannerFrame = (ViewGroup) content.getChildAt(0);
		splashFrame = (ViewGroup) content.getChildAt(1);
	}

	/**
	 * Runs only tasks that are due now; delayed posts, such as the splash countdown, stay pending.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ConnectivityManager connectivity() {
		return (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Test
	public void bannerIsShownReplacedAndHidden() {
		// A hide with no banner shown is expected to do nothing and not fail.
		AdManager.hideBannerAd();
		assertEquals(0, bannerFrame.getChildCount());

		AdManager.showBannerAd();
		idle();
		assertEquals(1, bannerFrame.getChildCount());
		View first = bannerFrame.getChildAt(0);
		assertEquals(320, first.getLayoutParams().width);
		assertEquals(50, first.getLayoutParams().height);

		// A second show is expected to replace the banner view, not to add a second child.
		AdManager.showBannerAd();
		idle();
		assertEquals(1, bannerFrame.getChildCount());
		assertNotSame(first, bannerFrame.getChildAt(0));

		// No idle here: the hide is expected to empty the frame at once.
		AdManager.hideBannerAd();
		assertEquals(0, bannerFrame.getChildCount());
	}

	@Test
	public void rotationResizesTheBanner() {
		// As the manifest declares, the activity handles these changes itself.
		ActivityInfo info = shadowOf(controller.get().getPackageManager()).addActivityIfNotPresent(controller.get().getComponentName());
		// Without these bits, configurationChange() would recreate the activity, and the frames
		// held above would belong to the old one; with them it calls onConfigurationChanged on
		// this instance.
		info.configChanges = ActivityInfo.CONFIG_ORIENTATION | ActivityInfo.CONFIG_SCREEN_SIZE;
		AdManager.showBannerAd();
		idle();

		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();

		// Read with no idle, so the resize is expected to happen inside onConfigurationChanged on
		// the same child.
		View banner = bannerFrame.getChildAt(0);
		assertEquals(470, banner.getLayoutParams().width);
		assertEquals(73, banner.getLayoutParams().height);
	}

	@Test
	public void interstitialOpensOnEachShowAfterClosingTheLastOne() {
		AdManager.showInterstitialAd();
		idle();
		AdManager.showInterstitialAd();
		idle();

		List<String> messages = new ArrayList<String>();
		// Expected trace: the first show loads, which gives receive and cached, and then opens.
		// The second show closes the open ad before a fresh load and open.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialADMgr")) {
			messages.add(item.msg);
		}
		assertEquals(Arrays.asList("showInterstitialAd", "onADReceive", "onVideoCached", "onADOpened", "onADExposure",
				"showInterstitialAd", "onADClosed", "onADReceive", "onVideoCached", "onADOpened", "onADExposure"), messages);
	}

	@Test
	public void videoPlayPolicyFollowsTheAutoPlayPolicyAndWifi() {
		Context context = controller.get();
		// Policies 1 and 2 are expected to pass through unchanged, and 3 to give 0.
		assertEquals(1, InterstitialADMgr.getVideoPlayPolicy(1, context));
		assertEquals(2, InterstitialADMgr.getVideoPlayPolicy(2, context));
		assertEquals(0, InterstitialADMgr.getVideoPlayPolicy(3, context));

		// With policy 0 the answer is expected to follow this wifi entry: 1 when it is connected,
		// 2 when it is disconnected.
		shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(1, InterstitialADMgr.getVideoPlayPolicy(0, context));
		shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertEquals(2, InterstitialADMgr.getVideoPlayPolicy(0, context));
	}

	@Test
	public void splashCoversTheGameUntilItsCountdownEnds() {
		AdManager.showSplashAd();
		idle();
		assertEquals(1, splashFrame.getChildCount());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splashFrame.getChildAt(0).getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splashFrame.getChildAt(0).getLayoutParams().height);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(0, splashFrame.getChildCount());
	}

	@Test
	public void splashWithoutNetworkLeavesTheGameShown() {
		shadowOf(connectivity()).setActiveNetworkInfo(null);

		AdManager.showSplashAd();
		idle();

		assertEquals(0, splashFrame.getChildCount());
	}
}
