package com.TalneTec.SuperFlapMan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.io.IOException;

import org.junit.Test;

/** Play from the menu's play area, one job a test. */
public class GameScreenTest extends HeadlessGameTest {

	@Test
	public void aTouchStartsTheRunAndPassingAFenceScores() {
		// play() touches the menu's play area and returns the GameScreen it opens.
		World world = play().world;
		assertEquals(GameState.State.Ready, GameState.gamestate);
		float y = world.mario.getY();
		// The middle of the window; in a run any point flies.
		touch(480, 320);
		frames(3);
		assertEquals(GameState.State.Running, GameState.gamestate);
		assertTrue(world.mario.getY() > y);

		Fence first = child(world, Fence.class);
		float x = first.getX();
		// 150 frames held at y 150, 2.5 seconds at 60 frames a second, takes Mario past the first
		// fence.
		fly(world, 150, 150);
		assertTrue(first.getX() < x);
		assertEquals(1, GameState.score);
		assertEquals("1", child(world, Text.class).string);
	}

	@Test
	public void aCrashSavesTheBestScoreAndTheNextTouchShowsAnAdAndTheMenu() throws IOException {
		World world = play().world;
		touch(480, 320);
		fly(world, 150, 150);
		// With no more touches Mario falls and crashes within one second.
		frames(60);
		assertEquals(GameState.State.GameOver, GameState.gamestate);
		assertEquals("1", savedSettings().getProperty("score"));
		verify(handler, never()).showAds();

		// From GameOver the touch goes through the ad branch and then to the menu, which shows the
		// saved best score.
		touch(480, 320);
		verify(handler, times(1)).showAds();
		assertEquals("1", ((MainMenuScreen) game.getScreen()).text.string);
	}

	@Test
	public void flyingThroughTheLevelWinsAndTheWinIsSaved() throws IOException {
		World world = play().world;
		touch(480, 320);
		// At most 4000 rounds, so a run that neither wins nor crashes still ends the loop and
		// fails on the state.
		for (int i = 0; i < 4000 && GameState.gamestate == GameState.State.Running; i++)
			fly(world, target(world), 1);
		assertEquals(GameState.State.Winning, GameState.gamestate);
		assertEquals("true", savedSettings().getProperty("winallgame"));

		touch(480, 320);
		// Winning is not GameOver, so leaving a won game shows no ad.
		verify(handler, never()).showAds();
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	/** Where a player keeps Mario: the middle of the next gap, above an enemy's reach. */
	static float target(World world) {
		Fence next = null;
		for (Actor actor : world.getChildren()) {
			if (!(actor instanceof Fence)) continue;
			Fence f = (Fence) actor;
			// A tilted fence's right end is taken from p2x, not from its x.
			float right = (f.rotate == 0 ? f.getX() : f.p2x) + 64;
			// A fence counts until its right edge is more than 4 left of Mario; of those the
			// leftmost is next.
			if (right >= world.mario.getX() - 4 && (next == null || f.getX() < next.getX())) next = f;
		}
		float low = next.rotate == 1 ? Math.max(next.p1y, next.p2y) : next.y1 + 512 + (next.roze == 1 ? 70 : 0);
		float high = next.rotate == 1 ? Math.min(next.p3y, next.p4y) : next.y2 - (next.roze == 2 ? 71 : 0);
		if (world.enemy != null && world.enemy.x < 300 && world.enemy.x > 60) low = Math.max(low, 141);
		float size = (float) world.mario.mario_size;
		// Worked with size 1, low 100 and high 260: (91 + 211) / 2 - 28.5 = 122.5.
		return (low - 9 * size + high - 49 * size) / 2 - 28.5f;
	}

	@Test
	public void mushroomsResizeMarioUntilTheirTimersRunAndAnEnemyEndsTheGame() throws InterruptedException {
		World world = play().world;
		touch(480, 320);
		// Type 2 gives size 1.25, and the width follows it: 24 * 1.25 = 30.
		world.addMashrom(2, world.mario.getY(), 0);
		world.mashrom.x = world.mario.getX();
		frames(1);
		assertNull(world.mashrom);
		assertEquals(1.25, world.mario.mario_size, 0);
		assertEquals(30, world.mario.getWidth(), 0);

		world.addMashrom(3, world.mario.getY(), 0);
		world.mashrom.x = world.mario.getX();
		frames(1);
		assertEquals(0.75, world.mario.mario_size, 0);

		// Each mushroom's timer runs after ten seconds; only the last one brings back size 1.
		for (int i = 0; i < 150 && world.mario.mario_size != 1; i++)
			Thread.sleep(100);
		assertEquals(1, world.mario.mario_size, 0);
		assertEquals(24, world.mario.getWidth(), 0);

		// The enemy is put at Mario's x, so the run ends by it and not by a fence.
		world.addEnemy(90, 0, 1, 1);
		world.enemy.x = world.mario.getX();
		while (GameState.gamestate == GameState.State.Running)
			frames(1);
		assertEquals(GameState.State.GameOver, GameState.gamestate);
		assertTrue(world.mario.getY() > 100);
	}
}
