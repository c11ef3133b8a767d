// Stand-in for the AirPlay ad SDK (com.pawub): no network and no ads, it only logs what was asked.
package com.pawub.ffkux101904;

import android.app.Activity;
import android.util.Log;

public class AirPlay {
	private final Activity activity;

	public AirPlay(Activity activity, Object listener, boolean caching) {
		this.activity = activity;
	}

	public void startSmartWallAd() {
		Log.i("AirPlay", "smart wall asked for by " + activity.getLocalClassName());
	}
}
