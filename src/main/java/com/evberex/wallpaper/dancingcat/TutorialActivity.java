/*
 * Shows the tutorial layout and initializes AppLovin. The back key finishes the activity and is
 * consumed, while other keys return false.
 */
package com.evberex.wallpaper.dancingcat;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.applovin.sdk.AppLovinSdk;

public class TutorialActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorialactivity);
		AppLovinSdk.initializeSdk(getApplicationContext());
	}
	
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	finish();
        	return true;
        }
        return false;
    }
}
