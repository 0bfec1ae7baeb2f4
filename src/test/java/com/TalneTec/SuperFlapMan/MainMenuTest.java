package com.TalneTec.SuperFlapMan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

import java.io.IOException;

import org.junit.Test;

/** The main menu's areas, touched where they are drawn on a 960x640 window. */
public class MainMenuTest extends HeadlessGameTest {

	@Test
	public void soundAndMusicFlipAndAreSaved() throws IOException {
		// Window pixels on 960x640 with y down: sound at (440, 590), music at (440, 490).
		touch(440, 590);
		touch(440, 490);
		frames(1);
		assertFalse(Assets.sound_enabled);
		assertFalse(Assets.music_enabled);
		// Each flip is written to the Settings file at once.
		assertEquals("false", savedSettings().getProperty("sound"));
		assertEquals("false", savedSettings().getProperty("music"));

		touch(440, 590);
		assertTrue(Assets.sound_enabled);
		assertEquals("true", savedSettings().getProperty("sound"));
	}

	@Test
	public void helpShowsAndHidesAfterThreeSeconds() {
		MainMenuScreen menu = (MainMenuScreen) game.getScreen();
		touch(480, 300);
		assertEquals(400, menu.text.y);
		// While help is up, the play area does not start a game.
		touch(480, 220);
		assertSame(menu, game.getScreen());
		// 170 frames are about 2.83 s, under three seconds; 190 are about 3.17 s, over.
		frames(170);
		assertEquals(400, menu.text.y);
		frames(20);
		assertEquals(292, menu.text.y);
		// The help area stays the lower half of the button on another window size.
		game.resize(480, 320);
		touch(240, 150);
		assertEquals(400, menu.text.y);
	}

	@Test
	public void rateAndMoreGamesOpenTheirStorePages() {
		Net net = Gdx.net;
		// Gdx.net is static, so the mock is put back in finally before any other test runs.
		Gdx.net = mock(Net.class);
		try {
			touch(240, 560);
			verify(Gdx.net).openURI(contains("/store/apps/details?id="));
			touch(100, 580);
			verify(Gdx.net).openURI(contains("/store/apps/developer?id="));
		} finally {
			Gdx.net = net;
		}
	}
}
