/*
 * Prepares and shows interstitial ads for the Android launcher. LoadSDks switches Wi-Fi on if it
 * is off and attempts to turn on mobile data. It then creates and loads two interstitials held in
 * static fields. handle_Message shows whichever ad is ready, preferring the first, then requests
 * fresh ads for both. LoadSDks must run before handle_Message, which reads those fields.
 */
package com.TalneTec.SuperFlapMan.android;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Advertize {

	private static final boolean enabled = true;
	
	// The Ad View
    private static InterstitialAd interstitialView;
    private static InterstitialAd interstitialView2;

    /**
     * Calls the hidden setMobileDataEnabled by reflection; if it is missing (Android 5.0 and
     * later), mobile data is left as it is.
     */
    private static void setMobileConnectionEnabled(AndroidLauncher launcher) {
    	
    	ConnectivityManager dataManager  = (ConnectivityManager)launcher.getSystemService(launcher.CONNECTIVITY_SERVICE);
        Method dataMtd = null;
		try {
			dataMtd = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
		} catch (NoSuchMethodException e) {
			return;
		}
        // setAccessible lets the non-public method be invoked.
        dataMtd.setAccessible(true);
        // Any failure of the reflective call is swallowed, so start-up carries on.
        try {
			dataMtd.invoke(dataManager, true);
		} catch (IllegalAccessException | IllegalArgumentException
				| InvocationTargetException e) {
		}
    }

    public static void LoadSDks(AndroidLauncher launcher)	{	
    	
        WifiManager wifiManager = (WifiManager)launcher.getSystemService(launcher.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) wifiManager.setWifiEnabled(true);
        setMobileConnectionEnabled(launcher);
    
        // With two units, the second can still be shown when the first has not finished loading.
        interstitialView = new InterstitialAd(launcher);
        interstitialView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialView.loadAd(interstitialRequest);   
        
        interstitialView2 = new InterstitialAd(launcher);
        interstitialView2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest interstitialRequest2 = new AdRequest.Builder().build();
        interstitialView2.loadAd(interstitialRequest2);
    }

    
    public static void handle_Message()	{
    	
        if (interstitialView.isLoaded())
			 interstitialView.show();
		else if (interstitialView2.isLoaded())
			interstitialView2.show();

        
        // Both ads are reloaded after every call, whether or not an ad was shown.
        interstitialView.loadAd(new AdRequest.Builder().build());
        interstitialView2.loadAd(new AdRequest.Builder().build());
    }
		
}
