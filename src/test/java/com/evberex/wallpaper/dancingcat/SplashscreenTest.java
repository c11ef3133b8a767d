/*
 * Tests the Splashscreen launcher activity under Robolectric: its full-screen window and the ad
 * SDK calls it makes on start. It also covers the continue button, which shows an ad, opens
 * MainActivity and restores its image after 1000 ms, and the keys it handles. Its logs and key
 * helpers are shared with MainActivityTest.
 */
package com.evberex.wallpaper.dancingcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {
	/** The lines that the ad stand-ins logged under the tag. */
	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList();
	}

	static KeyEvent key(int keyCode) {
		// An ACTION_DOWN event for the key, as onKeyDown receives it.
		return new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
	}

	private final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
			.getLaunchIntentForPackage("com.evberex.wallpaper.dancingcat");
	/**
	 * Built with the manifest's launch intent, as the launcher would start it.
	 */
	private final Splashscreen splash = Robolectric.buildActivity(Splashscreen.class, launch).setup().get();

	@Test
	public void launchShowsFullScreenSplashAndStartsAds() {
		assertEquals(Splashscreen.class.getName(), launch.getComponent().getClassName());
		assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// get(0): init is the first StartAppAd line logged on start.
		assertEquals("init YOUR_DEVELOPER_ID YOUR_APP_ID for Splashscreen", logs("StartAppAd").get(0));
		assertEquals(List.of("initializeSdk for com.evberex.wallpaper.dancingcat"), logs("AppLovinSdk"));
		assertEquals(List.of("smart wall asked for by Splashscreen"), logs("AirPlay"));
	}

	@Test
	public void continueShowsAdOpensMainAndRestoresImage() {
		ImageView contin = splash.findViewById(R.id.contin);
		contin.performClick();
		// 999 ms after the click the pressed image still shows; at 1000 ms the normal one is back.
		ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.contin2, shadowOf(contin.getBackground()).getCreatedFromResId());
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.contin, shadowOf(contin.getBackground()).getCreatedFromResId());
		assertTrue(logs("StartAppAd").containsAll(List.of("ad shown for Splashscreen", "next ad loaded for Splashscreen")));
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backAsksForSmartWallAndStaysOtherKeysAreNotHandled() {
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, key(KeyEvent.KEYCODE_BACK)));
		// One smart wall request at launch plus one for BACK makes two.
		assertEquals(2, logs("AirPlay").size());
		assertFalse(splash.isFinishing());
		assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_MENU, key(KeyEvent.KEYCODE_MENU)));
	}
}
