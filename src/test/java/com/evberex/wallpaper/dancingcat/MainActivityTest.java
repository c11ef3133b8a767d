package com.evberex.wallpaper.dancingcat;

import static com.evberex.wallpaper.dancingcat.SplashscreenTest.key;
import static com.evberex.wallpaper.dancingcat.SplashscreenTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	/**
	 * Returns the next intent the activity started and removes it from the shadow's queue, or null
	 * when the click started nothing.
	 */
	private Intent click(int id) {
		main.findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void howToUseOpensTutorialThatBackCloses() {
		assertEquals(TutorialActivity.class.getName(), click(R.id.maintutorial).getComponent().getClassName());
		assertTrue(logs("StartAppAd").contains("ad shown for MainActivity"));
		// Robolectric records the started intent without launching it, so the tutorial is built
		// separately to test its BACK key.
		TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
		assertTrue(tutorial.onKeyDown(KeyEvent.KEYCODE_BACK, key(KeyEvent.KEYCODE_BACK)));
		assertTrue(tutorial.isFinishing());
	}

	@Test
	public void rateAndMoreOpenMarketPagesAndDoNotCrashWithoutStore() {
		Intent rate = click(R.id.mainrate);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.evberex.wallpaper.dancingcat", rate.getDataString());
		assertEquals("market://search?q=pub:exampledeveloper", click(R.id.mainmore).getDataString());
		// From here Robolectric throws ActivityNotFoundException for intents that no activity
		// resolves; the null results show the clicks started nothing and did not crash.
		shadowOf(main.getApplication()).checkActivities(true);
		assertNull(click(R.id.mainrate));
		assertNull(click(R.id.mainmore));
	}

	@Test
	public void runOpensLiveWallpaperChooserWithToast() {
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, click(R.id.mainrun).getAction());
		assertEquals("Select Dancing Cat Live Wallpaper!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitAndBackShowInterstitialAndFinishOtherKeysAreNotHandled() {
		click(R.id.mainexit);
		assertTrue(logs("AppBrain").contains("interstitial asked for by MainActivity"));
		assertTrue(main.isFinishing());

		// A second activity is needed, since main is already finishing after the exit click.
		MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(other.onKeyDown(KeyEvent.KEYCODE_MENU, key(KeyEvent.KEYCODE_MENU)));
		assertFalse(other.isFinishing());
		assertTrue(other.onKeyDown(KeyEvent.KEYCODE_BACK, key(KeyEvent.KEYCODE_BACK)));
		// Logs gather over the whole test, so the exit click and this BACK make two interstitial
		// lines.
		assertEquals(2, logs("AppBrain").stream().filter(log -> log.startsWith("interstitial")).count());
		assertTrue(other.isFinishing());
	}

	@Test
	public void donateShowsOfferWallAndRestoresImageAfter1500ms() {
		ImageView donate = main.findViewById(R.id.donate);
		click(R.id.donate);
		assertTrue(logs("AppBrain").contains("offer wall asked for by MainActivity"));
		// 1499 ms after the click the pressed image still shows; the last 1 ms brings back
		// appbrain.
		ShadowLooper.idleMainLooper(1499, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.appbrain2, shadowOf(donate.getBackground()).getCreatedFromResId());
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.appbrain, shadowOf(donate.getBackground()).getCreatedFromResId());
	}
}
