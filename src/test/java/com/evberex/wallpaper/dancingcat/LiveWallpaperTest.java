/*
 * Tests LiveWallpaper.GifEngine under Robolectric: how tick moves mWhen through the decoded GIF,
 * and how a surface change sets separate x and y scales. It also checks that frames keep coming
 * while visible, wrap at the GIF's end and stop when hidden or destroyed, and that the speed
 * chosen in the settings screen changes the step.
 */
package com.evberex.wallpaper.dancingcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
	/**
	 * JUnit builds a new test instance per test, so every test gets a fresh service and engine.
	 */
	private final LiveWallpaper.GifEngine engine =
			(LiveWallpaper.GifEngine) Robolectric.setupService(LiveWallpaper.class).onCreateEngine();

	/** The wallpaper system's part: the engine may draw on its surface and is reported (in)visible. */
	private void show(boolean visible) {
		ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mDrawingAllowed", true);
		ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mReportedVisible", visible);
		engine.onVisibilityChanged(visible);
	}

	private void resize() {
		// Against the 120x120 GIF, 240x360 gives scales of 240/120 = 2 and 360/120 = 3.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 240, 360);
	}

	@Test
	public void engineStepsThroughTheDecodedGif() {
		// The 3000 ms GIF at the default 30 steps: one step is 100 ms, and the first lands at 99.
		engine.tick();
		assertEquals(99, engine.mWhen);
	}

	@Test
	public void surfaceChangeScalesWidthAndHeightSeparately() {
		resize();
		assertEquals(2.0f, engine.mScaleX, 0f);
		assertEquals(3.0f, engine.mScaleY, 0f);
	}

	@Test
	public void framesAdvanceWrapAndDrawOnlyWhileVisible() {
		show(true);
		resize();
		// By now the engine has stepped twice: 99, then 199.
		assertEquals(199, engine.mWhen);
		Canvas canvas = engine.getSurfaceHolder().lockCanvas();
		engine.getSurfaceHolder().unlockCanvasAndPost(canvas);
		assertTrue(shadowOf(canvas).getDescription().endsWith("Bitmap (120 x 120) scaled by (2.0,3.0)"));
		ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		assertEquals(299, engine.mWhen);
		// 3000 is the GIF's whole length, so the next step wraps back to the first one, 99.
		engine.mWhen = 3000;
		ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		assertEquals(99, engine.mWhen);

		show(false);
		// While hidden, 100 ms of looper time leave mWhen where it was.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(99, engine.mWhen);
		show(true);
		// Showing again steps once to 199; after onDestroy no further frame runs.
		engine.onDestroy();
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(199, engine.mWhen);
	}

	@Test
	public void speedChosenInSettingsChangesTheStep() {
		LiveWallpaperSettings settings = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
		ListPreference speed = (ListPreference) settings.findPreference(LiveWallpaper.PREFERENCE_SPEED);
		assertEquals("30", speed.getValue());
		// With 60 steps over 3000 ms one step is 50 ms, so the first tick lands at 49.
		speed.setValue("60");
		engine.tick();
		assertEquals(49, engine.mWhen);
	}
}
