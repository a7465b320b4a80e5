/*
 * Checks, under Robolectric, that starting AppActivity leaves exactly two frames in the content
 * view: first a full-width strip anchored to the bottom for the banner, then a frame that fills
 * the screen for the splash.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void startLaysTheBannerAndSplashFramesOverTheGame() {
		// setup() runs create, start and resume, so the ads have been started in onCreate before
		// the views are checked.
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(2, content.getChildCount());
		FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
		assertEquals(Gravity.BOTTOM, banner.gravity);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.width);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, banner.height);
		// A FrameLayout draws child 1 after child 0, so the splash frame covers the banner strip.
		FrameLayout.LayoutParams splash = (FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams();
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.height);
	}
}
