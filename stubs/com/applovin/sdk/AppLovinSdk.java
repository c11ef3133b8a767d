// Stand-in for the AppLovin ad SDK: no network and no ads, it only logs what was asked.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
	public static void initializeSdk(Context context) {
		Log.i("AppLovinSdk", "initializeSdk for " + context.getPackageName());
	}
}
