/*
 * Shows the settings screen from R.xml.livewallpaper_settings, first pointing the preference
 * manager at LiveWallpaper.PREFERENCES so chosen values land in the file the wallpaper reads.
 */
package com.evberex.wallpaper.dancingcat;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen: the speed is written to the preferences that LiveWallpaper reads.
 */
public class LiveWallpaperSettings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(LiveWallpaper.PREFERENCES);
		addPreferencesFromResource(R.xml.livewallpaper_settings);
	}
}
