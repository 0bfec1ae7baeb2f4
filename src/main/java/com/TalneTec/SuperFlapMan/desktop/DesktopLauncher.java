package com.TalneTec.SuperFlapMan.desktop;

import com.TalneTec.SuperFlapMan.IActivityRequestHandler;
import com.TalneTec.SuperFlapMan.SuperFlapMan;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game on the desktop in a window twice the 480x320 virtual screen; the desktop has no
 * ads, so showAds only logs.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("SuperFlapMan");
		// The window is in pixels; the viewport stretches the virtual screen over it, so window
		// touches are twice virtual units.
		config.setWindowedMode(SuperFlapMan.WIDTH * 2, SuperFlapMan.HEIGHT * 2);
		// The game moves by the frame, as on a 60 Hz phone.
		config.setForegroundFPS(60);
		// The handler is the only platform-specific piece SuperFlapMan is given here.
		new Lwjgl3Application(new SuperFlapMan(new IActivityRequestHandler() {
			@Override
			public void showAds() {
				Gdx.app.log("SuperFlapMan", "showAds: no ads on the desktop");
			}
		}), config);
	}
}
