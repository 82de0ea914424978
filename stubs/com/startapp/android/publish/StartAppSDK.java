// Stand-in for the ad SDK's StartAppSDK: ads are not rebuilt here, so init only logs the call.
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {
	public static void init(Activity activity, String appId, String appKey, boolean returnAds) {
		Log.d(StartAppAd.TAG, "init " + appId + ", return ads " + returnAds);
	}
}
