// Stand-in for the ad SDK's InterstitialAd: no registry here serves com.google.android.gms.ads.
// loadAd makes the ad loaded; show shows it once, and it stays unloaded until the next loadAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private static final String TAG = "InterstitialAd";
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Loaded at once here; the real SDK loads over the network later.
		loaded = true;
		Log.i(TAG, "loadAd " + adUnitId);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		Log.i(TAG, "show " + adUnitId);
	}
}
