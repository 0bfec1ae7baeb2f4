package com.TalneTec.SuperFlapMan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.WindowManager;

import com.TalneTec.SuperFlapMan.SuperFlapMan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/** The Android start under Robolectric; the shadow below stands in for the device's GPU check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

	/** Robolectric has no EGL, so the OpenGL ES 2.0 check answers yes. */
	@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
	public static class ShadowAndroidGraphics {
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	static final String AD = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * The stub ad logs each load and show under this tag, in order.
	 */
	static List<String> adLog() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd"))
			messages.add(item.msg);
		return messages;
	}

	@Before
	public void clearLog() {
		// Robolectric's log would otherwise carry earlier lines into this test's checks.
		ShadowLog.clear();
	}

	@Test
	public void launchRunsOnCreateToTheEnd() {
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class);
		// Wifi is turned off before setup runs onCreate, so the later check shows onCreate turning
		// it on.
		WifiManager wifi = (WifiManager) controller.get().getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		AndroidLauncher launcher = controller.setup().get();

		int flags = launcher.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(wifi.isWifiEnabled());
		// onCreate loads the launcher's ads, giving two loadAd lines for the one unit id.
		assertEquals(Arrays.asList("loadAd " + AD, "loadAd " + AD), adLog());
		assertTrue(launcher.getApplicationListener() instanceof SuperFlapMan);
		// The launcher registers itself as the handler GameScreen calls for ads.
		assertSame(launcher, SuperFlapMan.myRequestHandler);
	}

	@Test
	public void showAdsShowsTheLoadedAdOnceAndReloadsBoth() {
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		// Drops the onCreate loads, so only what showAds does is left in the log.
		ShadowLog.clear();
		launcher.showAds();
		// showAds posts to the main looper, so nothing is shown until it runs.
		assertFalse(adLog().contains("show " + AD));
		shadowOf(Looper.getMainLooper()).idle();
		// After one show both ads are loaded again.
		assertEquals(Arrays.asList("show " + AD, "loadAd " + AD, "loadAd " + AD), adLog());
	}
}
