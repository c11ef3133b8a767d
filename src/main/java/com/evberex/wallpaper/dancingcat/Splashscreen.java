/*
 * A fullscreen entry screen that sets up the StartApp, AirPlay and AppLovin SDKs and starts an
 * AirPlay smart-wall ad right away. The continue button opens MainActivity and finishes this
 * screen. The back key starts the smart-wall ad again instead of leaving.
 */
package com.evberex.wallpaper.dancingcat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.applovin.sdk.AppLovinSdk;
import com.pawub.ffkux101904.AirPlay;
import com.startapp.android.publish.StartAppAd;

public class Splashscreen extends Activity {
	private static ImageView contin;
	private StartAppAd startAppAd;
	AirPlay airPlay;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splashscreen);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		startAppAd = new StartAppAd(this);
		// On a new instance the field is still null, so this branch runs in each onCreate.
		if (airPlay == null) {
			airPlay = new AirPlay(this,null,false);
		}
		airPlay.startSmartWallAd();
		AppLovinSdk.initializeSdk(getApplicationContext());
		contin = findViewById(R.id.contin);
		
		contin.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				contin.setBackgroundResource(R.drawable.contin2);
				new Handler().postDelayed(new Runnable() {
						public void run() {
							contin.setBackgroundResource(R.drawable.contin);
						}
					}, 1000);
				startAppAd.showAd();
				startAppAd.loadAd();
				startActivity(new Intent(Splashscreen.this, MainActivity.class));
				// finish() takes the splash off the back stack, so back in MainActivity does not
				// return here.
				finish();
				}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, and any other key returns false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			airPlay.startSmartWallAd();
			return true;
		}
		return false;
	}	

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() is not called, so this method does not finish the activity itself.
		startAppAd.onBackPressed();
	}
}
