package com.TalneTec.SuperFlapMan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The rules of the level file, read through a World as the game reads it. */
public class LevelTest extends HeadlessGameTest {

	World world;

	@Before
	public void newWorld() {
		world = new World();
	}

	@Test
	public void aLinesFieldsLandWhereFenceReadsThem() {
		// Columns: x offset 3, y1 3, y2 3, move 2, move argument 3, roze 1, rotate 1; the first
		// line reads 120, 100, 260, 07, 040, 1, 0.
		lines(world, "1201002600704010\n1501002600903000\n");
		world.level.nextx = 500;
		Fence fence = new Fence(world);
		// 500 from nextx plus the line's 120.
		assertEquals(620, fence.getX(), 0);
		assertEquals(100 - 512, fence.y1);
		assertEquals(260, fence.y2);
		assertEquals(7, fence.move);
		assertEquals(40, fence.move_arg);
		assertEquals(1, fence.roze);
		assertEquals(100 - 79, fence.roze_y);
		assertEquals(0, fence.rotate);
		// Moves 8 to 12 ignore the file's argument.
		assertEquals(41, new Fence(world).move_arg);
	}

	@Test
	public void mushroomAndEnemyLinesAddToTheWorldAndReadOn() {
		// Lines starting 002 and 004 add a mushroom and an enemy; loadFenceVars reads on to the
		// fence line and returns true.
		lines(world, "0021600010000000\n0040900020300200\n1500902600000000\n");
		assertTrue(world.level.loadFenceVars());
		assertEquals(1, world.mashrom.type);
		assertEquals(160, world.mashrom.y, 0);
		assertEquals(2, world.enemy.type);
		assertEquals(3, world.enemy.speed);
		assertEquals(150, world.level.startx);
		assertEquals(90, world.level.y1);
		// The enemy swings 2 degrees a frame and turns back at its max angle of 90.
		GameState.gamestate = GameState.State.Running;
		for (int i = 0; i < 46; i++)
			world.enemy.act(1 / 60f);
		// From 0, 45 frames reach 90 and the 46th swings back to 88.
		assertEquals(88, world.enemy.rotation);
	}

	@Test
	public void theFinishingLineWinsAndTheEndOfTheFileStops() {
		// A line starting 001 is the finish.
		lines(world, "0011002500000000\n");
		GameState.gamestate = GameState.State.Running;
		assertTrue(world.level.loadFenceVars());
		assertEquals(GameState.State.Winning, GameState.gamestate);
		// False once the reader has no lines left.
		assertFalse(world.level.loadFenceVars());
	}
}
