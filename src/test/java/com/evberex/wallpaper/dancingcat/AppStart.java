/*
 * Starts the launcher activity named by the manifest's launch intent and prints its view tree. It
 * then plays the wallpaper picker's part for the first wallpaper service: it creates the service
 * and its engine, sets the engine's drawing and visibility flags by reflection, gives it a 480x800
 * surface and shows it. The main looper then advances in 10 ms steps so the engine's posted frames
 * run, and mWhen is printed before each step.
 */
package com.evberex.wallpaper.dancingcat;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * The README's start command: starts the app on its host here, Robolectric, as Android would from the
 * manifest, and prints what shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		Intent launch = pm.getLaunchIntentForPackage("com.evberex.wallpaper.dancingcat");
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("Showing " + activity.getLocalClassName() + ", holding:");
		print(activity.findViewById(android.R.id.content), "  ");

		// As the wallpaper picker: the service, its engine, a surface to draw on, shown.
		String name = pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0).get(0).serviceInfo.name;
		WallpaperService service = (WallpaperService) Robolectric.buildService(
				Class.forName(name).asSubclass(Service.class)).create().get();
		WallpaperService.Engine engine = service.onCreateEngine();
		Movie gif = ReflectionHelpers.getField(engine, "myGif");
		System.out.println("Wallpaper " + name + ": GIF " + gif.width() + "x" + gif.height() + ", " + gif.duration() + " ms");
		ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mDrawingAllowed", true);
		ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mReportedVisible", true);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 480, 800);
		engine.onVisibilityChanged(true);
		for (int i = 0; i < 5; i++) {
			System.out.println("  frame drawn at " + ReflectionHelpers.getField(engine, "mWhen") + " ms");
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		}
	}

	private static void print(View view, String indent) {
		// Views without an id (NO_ID is -1) print only their class name.
		System.out.println(indent + view.getClass().getSimpleName()
				+ (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : ""));
		// The instanceof test in the condition ends the loop at once for views that hold no
		// children.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
