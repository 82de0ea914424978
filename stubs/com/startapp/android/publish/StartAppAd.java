// Stand-in for the ad SDK's StartAppAd: ads are not rebuilt here. It holds only the members
// MainActivity calls, shows no ad and logs each call.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class StartAppAd {
	static final String TAG = "StartAppAd stand-in";

	public StartAppAd(Context context) {
		Log.d(TAG, "created");
	}

	/**
	 * The StartApp SDK's showSplash shows a splash ad over the activity; here it returns at once.
	 */
	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		Log.d(TAG, "showSplash: no splash ad");
	}

	public void onPause() {
		Log.d(TAG, "onPause");
	}

	public void onResume() {
		Log.d(TAG, "onResume");
	}

	public void onBackPressed() {
		Log.d(TAG, "onBackPressed");
	}

	public void showAd() {
		Log.d(TAG, "showAd: no ad shown");
	}

	public void loadAd() {
		Log.d(TAG, "loadAd: nothing loaded");
	}
}
