/*
 * A home screen with six image buttons. A tap swaps the button's background to a pressed drawable,
 * and a Handler restores it after 1000 ms, or 1500 ms for donate. The buttons open the tutorial,
 * the store page, the live wallpaper chooser, a store search or the AppBrain offer wall, or they
 * exit. The exit button and the back key both go through keyDownCustom(), which shows an
 * interstitial and then finishes. The ad SDKs are set up in onCreate before the listeners, which
 * need startAppAd.
 */
package com.evberex.wallpaper.dancingcat;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.applovin.sdk.AppLovinSdk;
import com.startapp.android.publish.StartAppAd;

public class MainActivity extends Activity {
	/**
	 * The listeners read these static fields, so each onCreate reassigns them to the current
	 * layout's views.
	 */
	private static ImageView rate, exit, run, howtouse, donate, more;
	private StartAppAd startAppAd;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainactivity);
		rate = findViewById(R.id.mainrate);
		exit = findViewById(R.id.mainexit);
		run = findViewById(R.id.mainrun);
		howtouse = findViewById(R.id.maintutorial);
		donate = findViewById(R.id.donate);
		more = findViewById(R.id.mainmore);
		AppBrain.initApp(this);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		startAppAd = new StartAppAd(this);
		AppLovinSdk.initializeSdk(getApplicationContext());

		howtouse.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				howtouse.setBackgroundResource(R.drawable.tutorial2);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						howtouse.setBackgroundResource(R.drawable.tutorial);
					}
				}, 1000);
				startAppAd.showAd();
				// loadAd() comes after showAd() so that a fresh ad is requested for a later call.
				startAppAd.loadAd();
				startActivity(new Intent(MainActivity.this, TutorialActivity.class));
			}
		});

		rate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				rate.setBackgroundResource(R.drawable.rate2);
				// Opening a market URI needs an app that handles it; without one startActivity
				// throws ActivityNotFoundException and the tap opens nothing.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://details?id=com.evberex.wallpaper.dancingcat"));
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
				}
				// This restore is outside the try, so it runs whether or not the store opened.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						rate.setBackgroundResource(R.drawable.rate);
					}
				}, 1000);
			}
		});
		
		run.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				run.setBackgroundResource(R.drawable.run2);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						run.setBackgroundResource(R.drawable.run);
					}
				}, 1000);
				Toast.makeText(MainActivity.this, "Select Dancing Cat Live Wallpaper!", Toast.LENGTH_SHORT).show();
				// The toast tells the user which entry to pick, because this intent only opens the
				// generic chooser.
				startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
			}
		});
		
		more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				more.setBackgroundResource(R.drawable.more2);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://search?q=pub:exampledeveloper"));
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
				}
				// As with rate, a missing store app leaves the tap with only the button flash.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						more.setBackgroundResource(R.drawable.more);
					}
				}, 1000);
			}
		});
		
		exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				exit.setBackgroundResource(R.drawable.exit2);
				keyDownCustom();
				new Handler().postDelayed(new Runnable() {
					public void run() {
						exit.setBackgroundResource(R.drawable.exit);
					}
				}, 1000);
			}
		});

		donate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				donate.setBackgroundResource(R.drawable.appbrain2);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						donate.setBackgroundResource(R.drawable.appbrain);
					}
				}, 1500);
				AppBrain.getAds().showOfferWall(MainActivity.this);
			}
		});
	}
	
	/**
	 * Back is consumed (true) so the default back handling does not run. Other keys return false
	 * without calling super.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	keyDownCustom();
            return true;
        }
        return false;
    }
	
	void keyDownCustom() {
		// The interstitial is requested before finish(), so it is shown over the closing activity.
		AppBrain.getAds().showInterstitial(this);
		finish();
	}

	@Override
	public void onResume() {
        super.onResume();
        // StartApp is told about every resume.
        startAppAd.onResume();
    }
}
