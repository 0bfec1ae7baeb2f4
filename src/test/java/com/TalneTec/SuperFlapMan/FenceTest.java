package com.TalneTec.SuperFlapMan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

/** The rules that play rests on: how fences move, what a tilted fence hits, and scoring. */
public class FenceTest extends HeadlessGameTest {

	static Fence fence(World world, String line, float x) {
		lines(world, line + "\n");
		world.level.nextx = x - Integer.parseInt(line.substring(0, 3));
		return new Fence(world);
	}

	static void act(Fence fence, int frames) {
		for (int i = 0; i < frames; i++)
			fence.act(1 / 60f);
	}

	@Test
	public void eachMoveShiftsItsFencesOnceTheyAreOnScreen() {
		World world = new World();
		GameState.gamestate = GameState.State.Running;
		// move, then the change of the lower and upper fence after 10 and after 30 frames
		int[][] moves = { { 0, 0, 0, 0, 0 }, { 1, 0, -20, 0, -20 }, { 2, 20, 0, 20, 0 }, { 3, 20, -20, 20, -20 },
				{ 4, -20, 20, -20, 20 }, { 5, -20, -20, -20, -20 }, { 6, -20, -20, 0, 0 }, { 7, 20, 20, 0, 0 } };
		for (int[] move : moves) {
			// Fields: x 150, gap 100 to 260, a two-digit move, move argument 020, roze 0, rotate
			// 0.
			Fence fence = fence(world, String.format("150100260%02d02000", move[0]), 170);
			act(fence, 10);
			// Fence keeps the lower fence's y as the line's 100 less 512.
			assertEquals("move " + move[0], 100 - 512 + move[1], fence.y1);
			assertEquals("move " + move[0], 260 + move[2], fence.y2);
			act(fence, 20);
			assertEquals("move " + move[0], 100 - 512 + move[3], fence.y1);
			assertEquals("move " + move[0], 260 + move[4], fence.y2);
		}
		// A tilted fence opens along its slant: the lower one slides down and to the right.
		Fence tilted = fence(world, "1501002600402001", 300);
		act(tilted, 10);
		assertEquals(100 - 512 - 20, tilted.y1);
		assertEquals(260 + 20, tilted.y2);
		assertEquals(300, tilted.dxdown, 0);
		// A fence whose right edge is still right of x 240 waits.
		Fence far = fence(world, "1501002600302000", 300);
		act(far, 10);
		assertEquals(260, far.y2);
	}

	@Test
	public void aTiltedFenceHitsOnlyWhatIsInsideIt() {
		// Rotate 1 with move 00, so the fence stays still while it is probed.
		Fence fence = fence(new World(), "1501002600000001", 300);
		// The lower fence's top edge runs from (44, 31) to (99, 63), the upper's bottom edge from
		// (44, 329) to (99, 297); right of them each falls away at 60 degrees.
		assertTrue(fence.checkLowerFenceCollesion(new Rectangle(60, 20, 10, 10)));
		// This box is right of the edge's end at x 99 but below the slope that falls from there,
		// so it still hits.
		assertTrue(fence.checkLowerFenceCollesion(new Rectangle(110, 20, 10, 10)));
		assertFalse(fence.checkLowerFenceCollesion(new Rectangle(110, 60, 10, 10)));
		assertTrue(fence.checkUpperFenceCollesion(new Rectangle(105, 300, 10, 10)));
		assertFalse(fence.checkUpperFenceCollesion(new Rectangle(105, 200, 10, 10)));
		assertFalse(fence.checkUpperFenceCollesion(new Rectangle(60, 200, 10, 10)));
	}

	@Test
	public void aPassedFenceScoresOnceAndFlyingIntoOneEndsTheGame() {
		World world = play().world;
		touch(480, 320);
		Fence first = child(world, Fence.class);
		// Puts the fence behind Mario, so it counts as passed within the next frames.
		first.setX(40);
		frames(2);
		assertEquals(1, GameState.score);
		assertEquals(GameState.State.Running, GameState.gamestate);

		first.setX(world.mario.getX());
		// Brings the upper fence's bottom down to Mario's y, so the next frame's check hits.
		first.y2 = (int) world.mario.getY();
		frames(1);
		assertEquals(GameState.State.GameOver, GameState.gamestate);
	}
}
