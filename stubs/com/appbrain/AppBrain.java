// Stand-in for the AppBrain ad SDK: no network and no ads, each call only logs what was asked.
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AppBrain {
	static final String TAG = "AppBrain";

	public static void initApp(Context context) {
		Log.i(TAG, "initApp for " + context.getPackageName());
	}

	public static Ads getAds() {
		return new Ads();
	}

	public static class Ads {
		public void showOfferWall(Activity activity) {
			Log.i(TAG, "offer wall asked for by " + activity.getLocalClassName());
		}

		public void showInterstitial(Activity activity) {
			Log.i(TAG, "interstitial asked for by " + activity.getLocalClassName());
		}
	}
}
