// Stand-in for the StartApp ad SDK: no network and no ads, each call only logs what was asked.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	static final String TAG = "StartAppAd";
	private final Context context;

	public static void init(Context context, String developerId, String appId) {
		Log.i(TAG, "init " + developerId + " " + appId + " for " + context.getClass().getSimpleName());
	}

	public StartAppAd(Context context) {
		this.context = context;
	}

	public void showAd() {
		Log.i(TAG, "ad shown for " + context.getClass().getSimpleName());
	}

	public void loadAd() {
		Log.i(TAG, "next ad loaded for " + context.getClass().getSimpleName());
	}

	public void onResume() {
		Log.i(TAG, "resumed with " + context.getClass().getSimpleName());
	}

	public void onBackPressed() {
		Log.i(TAG, "back pressed on " + context.getClass().getSimpleName());
	}
}
