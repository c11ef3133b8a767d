/*
 * Plays a GIF from the raw resources as a live wallpaper by stepping through its timeline in fixed
 * increments. The service reads the speed preference when it creates an engine and reads it again
 * on any preference change. Each GifEngine decodes the movie once, works out scale factors from
 * the surface size, and redraws through the shared static Handler. A redraw first advances the
 * time, then locks, draws and posts the canvas, and queues the next frame 10 ms later while the
 * wallpaper is visible.
 */
package com.evberex.wallpaper.dancingcat;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;

public class LiveWallpaper extends WallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	static final String TAG = "GIF";
	public static final String PREFERENCES = "";
	/**
	 * Shared by every engine; each engine removes only its own runnable from it.
	 */
	static final Handler myHandler = new Handler();
	private SharedPreferences prefs;
	public static final String PREFERENCE_SPEED = "preference_speed";
	// Number of steps per animation loop
	private int speed = 30;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public Engine onCreateEngine() {
		prefs = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);
		// The preference is stored as a string and parsed here, so a non-numeric value throws
		// NumberFormatException. The value becomes the divisor in tick(), so 0 there throws
		// ArithmeticException.
		speed = Integer.parseInt(prefs.getString(PREFERENCE_SPEED, "30"));

		GifEngine engine = null;
		try {
			engine = new GifEngine();
		} catch (IOException e) {
			Log.w(TAG, "Error creating", e);
			stopSelf();
		}
		// Null is returned after stopSelf() when the resource could not be opened or read.
		return engine;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// The key is ignored, so any change to the preferences re-reads the speed.
		speed = Integer.parseInt(prefs.getString(PREFERENCE_SPEED, "30"));
	}

	class GifEngine extends Engine {
		private final Movie myGif;
		private final int myGifDuration;
		private final Runnable myGifRun;

		// Canvas specific
		int mWhen;
		long mStart;

		float mScaleX, mScaleY;

		GifEngine() throws IOException {
			InputStream is = getResources().openRawResource(R.raw.dancingcat);
			if (null == is) {
				throw new IOException("Unable to open");
			}
			try {
				myGif = Movie.decodeStream(is);
				myGifDuration = myGif.duration();
			} finally {
				is.close();
			}
			mWhen = -1;

			myGifRun = new Runnable() {
				public void run() {
					drawFrame();
				}
			};
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Dropping the queued runnable stops the loop from drawing on a destroyed engine.
			myHandler.removeCallbacks(myGifRun);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (visible) {
				drawFrame();
			} else {
				myHandler.removeCallbacks(myGifRun);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			// Width and height scale separately, so the GIF is stretched to fill the surface: a
			// 200 px wide GIF on a 1080 px surface gives 5.4.
			mScaleX = width / (myGif.width() * 1.0f);
			mScaleY = height / (myGif.height() * 1.0f);
			drawFrame();
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
			drawFrame();
		}

		void drawFrame() {
			tick();
			SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {
				c = holder.lockCanvas();
				if (null != c) {
					drawGif(c);
				}
			} finally {
				if (null != c) {
					holder.unlockCanvasAndPost(c);
				}
			}
			// drawFrame is reached from several callbacks, so drop any pending frame first and keep at
			// most one queued.
			myHandler.removeCallbacks(myGifRun);
			if (isVisible()) {
				myHandler.postDelayed(myGifRun, 10);
			}

		}

		/**
		 * With a 1000 ms GIF and speed 30 the step is 33 (integer division), so mWhen runs -1, 32,
		 * 65, and so on up to 1022. The next tick resets it to -1 and then adds a step, giving 32.
		 * If speed exceeds the duration the step is 0 and mWhen stays at -1.
		 */
		void tick() {
			if (mWhen >= myGifDuration) {
				mWhen = -1;
			}
			mWhen += myGifDuration / speed;
		}

		void drawGif(Canvas c) {
			// save/restore keeps the scale confined to this draw.
			c.save();
			c.scale(mScaleX, mScaleY);
			myGif.setTime(mWhen);
			myGif.draw(c, 0, 0);
			c.restore();
		}

	}

}
