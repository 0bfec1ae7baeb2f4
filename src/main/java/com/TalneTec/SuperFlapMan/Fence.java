/*
 * An obstacle actor made of a lower and an upper fence, each 64 wide and 512 tall, with an
 * optional animated roze, built from the next row that world.level parses. While the game runs,
 * act scrolls it left at a speed set by the score. Once it nears the visible area, act plays the
 * scripted move chosen by move and move_arg, then refreshes the collision shapes. Upright fences
 * (rotate 0) collide through getUpperBounds, getLowerBounds and getRozeBounds. Tilted fences are
 * drawn at ±30° from dxdown/dxup and collide through the corner points p1–p4, which the two check
 * methods test.
 */
package com.TalneTec.SuperFlapMan;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Fence extends Actor {

	/**
	 * Set only in tilted mode, once a move's budget runs out; after that act shifts the corner
	 * points left itself instead of recomputing them.
	 */
	public boolean movedone = false;
	/**
	 * Seconds accumulated while running; selects the roze animation frame in draw.
	 */
	private float animation = 0;
	float tick = 0.1f;
	World world;
	private Rectangle upperBounds;
	private Rectangle lowerBounds;
	Circle rozeBounds;

	public boolean notPassed;
	/**
	 * y1 is the bottom of the lower fence and y2 the bottom of the upper fence; the gap runs from
	 * y1 + 512 up to y2.
	 */
	public int y1;
	public int y2;
	/**
	 * Draw x of the tilted lower and upper fence; each drops 1 per running frame whatever the
	 * score, plus the offsets added by tilted moves.
	 */
	float dxdown, dxup;

	public int move;

	/**
	 * move_arg is the remaining budget of the first phase, and move_arg2 the length of the second
	 * phase or return trip.
	 */
	public int move_arg;
	public int move_arg2;
	public int roze;
	public int roze_y;
	/**
	 * roze_y0 is the roze's starting height, kept so act can limit how far a roze under the fence
	 * rises.
	 */
	public int roze_y0;
	public int rotate;

	/**
	 * Corners of the tilted fences: p1/p2 are the top-left/top-right of the lower fence turned 30°
	 * about its bottom-left, and p3/p4 are the bottom-left/bottom-right of the upper fence turned
	 * -30° about its top-left.
	 */
	float p1x, p2x, p3x, p4x, p1y, p2y, p3y, p4y, lowerBound, upperBound;

	public Fence(World _world) {
		world = _world;
		upperBounds = new Rectangle();
		lowerBounds = new Rectangle();
		rozeBounds = new Circle();

		// Must run before any world.level field is read, since it loads them; it may also add
		// mushrooms or enemies, or set the winning state.
		world.level.loadFenceVars();

		notPassed = true;
		setX(world.level.startx + world.level.nextx);

		// Subtracting the 512 height puts the lower fence's top edge at the row's y1.
		y1 = world.level.y1 - 512;
		y2 = world.level.y2;
		dxdown = getX();
		dxup = getX();

		move = world.level.fenceMove;
		// Moves 8–12 ignore the row's argument and use 41 frames for each of their two phases.
		if (move >= 8 && move <= 12)// if fence is available to move infinity
									// move

		{
			move_arg2 = 41;
			move_arg = 41;

		}
		else {
			move_arg2 = world.level.moveArg;
			move_arg = world.level.moveArg;
		}
		roze = world.level.roze;

		if (roze == 2)/* roze is up */
		{
			roze_y0 = y2;
			roze_y = y2;
		}

		else if (roze == 1)/* roze is under */
		{
			// A roze under the fence spans y1-79 to y1-3; it is drawn before the fence, so the
			// fence covers it at the start.
			roze_y0 = world.level.y1 - 79;
			roze_y = world.level.y1 - 79;
		}

		rotate = world.level.rotate;

		setWidth(64);
		setHeight(512);

		updateLowerBounds();
		updateUpperBounds();
		updateRozeBounds();

		// Same corner formulas as updateRotatePoints, using getX because dxdown and dxup still
		// equal it here.
		p1x = (float) (getX() - getHeight() * Math.cos(Math.toRadians(60)));
		p1y = (float) (y1 + getHeight() * Math.sin(Math.toRadians(60)));
		p2x = (float) (p1x + getWidth() * Math.cos(Math.toRadians(30)));
		p2y = (float) (p1y + getWidth() * Math.sin(Math.toRadians(30)));
		p3x = (float) (getX() - getHeight() * Math.sin(Math.toRadians(30)));
		p3y = (float) (y2 + getHeight() - getHeight() * Math.cos(Math.toRadians(30)));
		p4x = (float) (p3x + getWidth() * Math.cos(Math.toRadians(30)));
		p4y = (float) (p3y - getWidth() * Math.sin(Math.toRadians(30)));
		lowerBound = (float) (p2x + (p2y - 20) * Math.sin(Math.toRadians(30)));
		upperBound = (float) (getX() + p4x - p3x);

	}

	@Override
	public void act(float delta) {
		if (GameState.gamestate == GameState.State.Running) {
			// Pixels per frame by score: 0–500 → 2, 501–614 → 1, 615–670 → 2, 671–799 → 1, and
			// anything else (800 and up, or negative) → 2.
			if (GameState.score >= 0 && GameState.score <= 500) {
				setX(getX() - 2);
			}

			else if (GameState.score > 500 && GameState.score < 615) {
				setX(getX() - 1);
			}

			else if (GameState.score >= 615 && GameState.score < 671) {
				setX(getX() - 2);

			}

			else if (GameState.score >= 671 && GameState.score < 800) {
				setX(getX() - 1);

			}

			else {
				setX(getX() - 2);
			}

			// These drop by a constant 1, so tilted fences scroll 1 px per frame even when getX
			// moves by 2.
			dxdown--;
			dxup--;
			animation += delta;

			if (rotate == 0)// rotate is disabled
			{
				// Scripted moves start only once the fence's right edge is left of x 240.
				if ((getX()) + 64 < 240)// for be sure that fence has been applied and inside screen
				{
					switch (move) {
					case 1:// down
						// Each step moves 2 px and spends 2 of the budget; for example, moveArg 40
						// gives 20 frames and 40 px.
						if (move_arg > 0) {
							y2 = y2 - 2;
							move_arg = move_arg - 2;
						}
						break;
					case 2:// up
						if (move_arg > 0) {
							y1 = y1 + 2;
							move_arg = move_arg - 2;
						}
						break;
					case 3:// close
						if (move_arg > 0) {
							y2 = y2 - 2;
							y1 = y1 + 2;
							move_arg = move_arg - 2;
						}
						break;
					case 4:// open
						if (move_arg > 0) {
							y2 = y2 + 2;
							y1 = y1 - 2;
							move_arg = move_arg - 2;
						}

						break;
					case 5:// hide
						if (move_arg > 0) {
							y2 = y2 - 2;
							y1 = y1 - 2;
							move_arg = move_arg - 2;
						}

						break;
					case 6:// hide and append

						// With move_arg2 = 40, the fence sinks 40 px over 20 frames while move_arg
						// goes 40→0, then rises 40 px while it goes 0→-40.
						if (move_arg > 0) {
							y2 = y2 - 2;
							y1 = y1 - 2;
							move_arg = move_arg - 2;
						}

						else if (move_arg > -move_arg2)

						{
							y2 = y2 + 2;
							y1 = y1 + 2;

							move_arg = move_arg - 2;
						}

						break;
					case 7:// show and delete

						if (move_arg > 0) {
							y2 = y2 + 2;
							y1 = y1 + 2;

							move_arg = move_arg - 2;
						}

						else if (move_arg > -move_arg2)

						{
							y2 = y2 - 2;
							y1 = y1 - 2;

							move_arg = move_arg - 2;
						}

						break;
					// The first 41 frames only count down; the next 41 shift both fences by
					// -tan(x°) cut to int, which is 0 unless x mod 180 lies in 45..135.
					case 8:// circular up
						if (move_arg > 0) {
							move_arg--;
						}

						else if (move_arg2 > 0)

						{
							y2 = y2 + (int) (-Math.tan(Math.toRadians(getX())));
							y1 = y1 + (int) (-Math.tan(Math.toRadians(getX())));
							move_arg2--;
						}

						break;
					case 9:// circular
							// down

						if (move_arg > 0) {
							move_arg--;
						}

						else if (move_arg2 > 0)

						{
							y2 = y2 + (int) (Math.tan(Math.toRadians(getX())));
							y1 = y1 + (int) (Math.tan(Math.toRadians(getX())));
							move_arg2--;
						}

						break;
					// Moves only the lower fence: by +tan for 41 frames, then by -tan for 41.
					case 11:// circular
							// up

						if (move_arg > 0) {
							y1 = y1 + (int) (Math.tan(Math.toRadians(getX())));
							move_arg--;
						}

						else if (move_arg2 > 0)

						{
							y1 = y1 + (int) (-Math.tan(Math.toRadians(getX())));
							move_arg2--;
						}
						break;
					// Moves only the upper fence, with the same +tan sign in both phases.
					case 12:// circular
							// down

						if (move_arg > 0) {
							y2 = y2 + (int) (Math.tan(Math.toRadians(getX())));
							move_arg--;
						}

						else if (move_arg2 > 0) {
							y2 = y2 + (int) (Math.tan(Math.toRadians(getX())));

							move_arg2--;
						}

						break;
					default:
						break;
					}

				}
				// move 10 waves the fence up and down while x is below 304
				if (getX() < 304 && move == 10) {
					y2 = y2 + (int) (-4 * Math.cos(Math.toRadians(getX() * 3)));
					y1 = y1 + (int) (-4 * Math.cos(Math.toRadians(getX() * 3)));
				}

				// Roze 1 rises 3 per frame until 76 above its start, stopping at 78 after 26
				// frames. Otherwise the roze sinks 3 per frame while it is less than 75 below y2;
				// a roze 2 starts at y2 and stops exactly 75 below it.
				if (getX() < 160) {
					if (roze == 1 && roze_y - roze_y0 < 76)/* roze down */
					{
						roze_y += 3;
					}

					else if ((y2 - roze_y) < 75)
					/* roze down */
					{
						roze_y -= 3;
					}

				}
				// Refreshed every frame so collisions follow both the scroll and the moves.
				updateLowerBounds();
				updateUpperBounds();
				updateRozeBounds();
			} else {// rotate is available

				// Uses the upper fence's bottom-right corner to decide when tilted moves start.
				if (p4x < 240)// inside vision

				{
					switch (move) {

					case 0:// stable
						updateRotatePoints();

						break;
					case 1:// down
						if (move_arg > 0) {
							y2 = y2 - 2;
							// cos 60° × 2 = 1, so each 2 px step in y also shifts the matching
							// draw x by 1.
							dxup = (float) (dxup - Math.cos(Math.toRadians(60)) * 2);
							move_arg = move_arg - 2;
							updateRotatePoints();

						}

						else
							movedone = true;
						break;
					case 2:// up
						if (move_arg > 0) {
							y1 = y1 + 2;
							dxdown = (float) (dxdown - Math.cos(Math.toRadians(60)) * 2);
							move_arg = move_arg - 2;
							updateRotatePoints();

						}

						else
							movedone = true;
						break;
					case 3:// close

						if (move_arg > 0) {
							y2 = y2 - 2;
							y1 = y1 + 2;
							dxup = (float) (dxup - Math.cos(Math.toRadians(60)) * 2);
							dxdown = (float) (dxdown - Math.cos(Math.toRadians(60)) * 2);
							move_arg = move_arg - 2;

							updateRotatePoints();
						} else
							movedone = true;
						break;
					case 4:// open

						if (move_arg > 0) {
							y2 = y2 + 2;
							y1 = y1 - 2;
							move_arg = move_arg - 2;
							dxup = (float) (dxup + Math.cos(Math.toRadians(60)) * 2);
							dxdown = (float) (dxdown + Math.cos(Math.toRadians(60)) * 2);
							updateRotatePoints();

						}

						else
							movedone = true;
						break;
					case 5:// hide

						if (move_arg > 0) {
							y2 = y2 - 2;
							y1 = y1 - 2;
							move_arg = move_arg - 2;
							dxup = (float) (dxup - Math.cos(Math.toRadians(60)) * 2);
							dxdown = (float) (dxdown + Math.cos(Math.toRadians(60)) * 2);
							updateRotatePoints();

						}

						else
							movedone = true;
						break;
					case 6:// hide and append

						if (move_arg > 0) {
							y2 = y2 - 2;
							y1 = y1 - 2;
							move_arg = move_arg - 2;
							dxup = (float) (dxup - Math.cos(Math.toRadians(60)) * 2);
							dxdown = (float) (dxdown + Math.cos(Math.toRadians(60)) * 2);
							updateRotatePoints();

						}

						else if (move_arg > -move_arg2)

						{
							y2 = y2 + 2;
							y1 = y1 + 2;

							move_arg = move_arg - 2;
							dxup = (float) (dxup + Math.cos(Math.toRadians(60)) * 2);
							dxdown = (float) (dxdown - Math.cos(Math.toRadians(60)) * 2);
							updateRotatePoints();

						}

						else

							movedone = true;
						break;
					case 7:// show and delete

						if (move_arg > 0) {
							y2 = y2 + 2;
							y1 = y1 + 2;

							move_arg = move_arg - 2;
							dxup = (float) (dxup + Math.cos(Math.toRadians(60)) * 2);
							dxdown = (float) (dxdown - Math.cos(Math.toRadians(60)) * 2);
							updateRotatePoints();

						}

						else if (move_arg > -move_arg2)

						{
							y2 = y2 - 2;
							y1 = y1 - 2;

							move_arg = move_arg - 2;
							dxup = (float) (dxup - Math.cos(Math.toRadians(60)) * 2);
							dxdown = (float) (dxdown + Math.cos(Math.toRadians(60)) * 2);
							updateRotatePoints();

						}

						else

							movedone = true;
						break;
					default:
						break;
					}
					// The points are no longer recomputed, so they are moved 1 px to stay in step
					// with dxdown/dxup.
					if (movedone)
					// already fence data is evergone so go forward
					{
						p1x = p1x - 1;
						p2x = p2x - 1;
						p3x = p3x - 1;
						p4x = p4x - 1;
						lowerBound = lowerBound - 1;
						upperBound = upperBound - 1;
					}
				}

				else

				{

					p1x = p1x - 1;
					p2x = p2x - 1;
					p3x = p3x - 1;
					p4x = p4x - 1;
					lowerBound = lowerBound - 1;
					upperBound = upperBound - 1;

				}
				// Moves above 7 shift the points one extra pixel per frame on top of the shifts
				// above.
				if (move > 7)

				// it's backword moving it's data more than inforward or power
				// like
				// one more step.

				{
					p1x = p1x - 1;
					p2x = p2x - 1;
					p3x = p3x - 1;
					p4x = p4x - 1;
					lowerBound = lowerBound - 1;
					upperBound = upperBound - 1;

				}

			}
		}
	}

	private void updateRozeBounds() {
		// Circle of radius 20 centred on the 64-wide fence (x + 32); a fence without a roze never
		// sets it.
		if (roze == 1)// roze is down

			rozeBounds.set(getX() + 32, roze_y + 52, 20);// hight = down this
															// hight + limit

		else if (roze == 2)

			rozeBounds.set(getX() + 32, roze_y + 24, 20);// up just below it
	}

	private void updateUpperBounds() {
		upperBounds.set(getX() + 4, y2, getWidth() - 8, getHeight());
	}

	private void updateLowerBounds() {

		lowerBounds.set(getX() + 4, y1, getWidth() - 8, getHeight());

	}

	public Rectangle getUpperBounds() {
		return upperBounds;
	}

	public Rectangle getLowerBounds() {
		return lowerBounds;
	}

	public Circle getRozeBounds()

	{
		// Returns null when there is no roze, so callers must check for it.
		if (roze > 0)

			return rozeBounds;
		else
			return null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		if (rotate == 0) {
			// The roze is drawn before the fences so the fence covers it.
			if (roze == 1)/* roze down */
			{
				batch.draw(Assets.roze1.getKeyFrame(animation, true), getX() - 1, roze_y, 64, 76);
			}
			else if (roze == 2)/* roze up */
			{

				batch.draw(Assets.roze2.getKeyFrame(animation, true), getX() - 1, roze_y, 64, 76);
			}
			batch.draw(Assets.lowerFence, getX(), y1, getWidth(), getHeight());
			batch.draw(Assets.upperFence, getX(), y2, getWidth(), getHeight());
		}

		else
		// draw rotated fence
		{
			// The lower fence turns 30° about its bottom-left at (dxdown, y1); the upper fence
			// turns -30° about its top-left, since originY equals the height. p1–p4 derive from
			// these two turns.
			batch.draw(Assets.lowerFence, dxdown, y1, 0, 0, getWidth(), getHeight(), 1, 1, 30);
			batch.draw(Assets.upperFence, dxup, y2, 0, getHeight(), getWidth(), getHeight(), 1, 1, -30);
		}

	}

	/**
	 * Each branch tests one part of the tilted lower fence: its top edge, right side, top-right
	 * corner, top-left corner and left side. The first branch that matches decides the result.
	 */
	public boolean checkLowerFenceCollesion(Rectangle rec) {

		if ((rec.x + rec.width) > p1x && (rec.x + rec.width) < p2x && rec.y > p1y && rec.y < p2y)

		{
			// Top edge rising from p1 at 30°: with p1 = (100,300) and a right edge at 110, the
			// line is at about 305.8, so rec.y 304 hits.
			if (rec.y < (float) (p1y + (rec.x + rec.width - p1x) * Math.tan(Math.toRadians(30)))) {
				return true;

			}

			else
				return false;
		}

		else if (rec.getX() > p2x) {
			// Box entirely right of p2: it hits if its bottom is under the right side, which falls
			// from p2 at 60°.
			if ((rec.y) < p2y - (rec.x - p2x) * Math.tan(Math.toRadians(60))) {

				return true;
			}

			else
				return false;

		}

		else if ((rec.x) < p2x && (rec.x + rec.width) > p2x)

		{
			if (rec.y < p2y)

			{
				return true;
			}

			else
				return false;

		}

		else if ((rec.y) < p1y && (rec.y + rec.height) > p1y && (rec.x + rec.width) > p1x)

		{
			return true;
		}

		else if ((rec.x + rec.width) > p1x && (rec.x + rec.width) < p2x

		&& (rec.y + rec.height) < p1y && (rec.y + rec.height) > p1y - (rec.x + rec.width - p1x) * Math.tan(Math.toRadians(60))) {
			return true;
		}

		else
			return false;

	}

	/**
	 * Mirror of the lower test for the downward-pointing upper fence, using p3/p4 and the box's
	 * top edge instead of its bottom.
	 */
	public boolean checkUpperFenceCollesion(Rectangle rec)

	{

		if ((rec.getX() + rec.getWidth()) > p3x && (rec.getX() + rec.getWidth()) < p4x

		&& (rec.getY() + rec.getHeight()) < p3y && (rec.getY() + rec.getHeight()) > p4y)

		{

			if ((rec.getY() + rec.getHeight() - p4y) > (p4x - rec.getX() - rec.getWidth()) * Math.tan(Math.toRadians(30)))

			{

				return true;
			}

			else
				return false;

		}

		else if ((rec.getX()) > p4x) {
			if ((rec.getY() + rec.height) > p4y + (rec.getX() - p4x) * Math.tan(Math.toRadians(60))) {
				return true;
			}

			else
				return false;

		}

		else if ((rec.x) < p4x && (rec.x + rec.width) > p4x)

		{
			if (rec.y + rec.height > p4y)

			{
				return true;
			}

			else
				return false;

		}

		else if ((rec.y) < p3y && (rec.y + rec.height) > p3y && (rec.x + rec.width) > p3x)

		{
			return true;
		}

		else if ((rec.x + rec.width) > p3x && (rec.x + rec.width) < p4x

		&& (rec.y) > p3y && (rec.y) < p3y + (rec.x + rec.width - p3x) * Math.tan(Math.toRadians(60))) {
			return true;
		}

		else
			return false;

	}
	/**
	 * Rebuilds the corners from dxdown/dxup and the current y1/y2; it must follow any change to
	 * those four values.
	 */
	private void updateRotatePoints()

	{

		p1x = (float) (dxdown - getHeight() * Math.cos(Math.toRadians(60)));
		p1y = (float) (y1 + getHeight() * Math.sin(Math.toRadians(60)));
		p2x = (float) (p1x + getWidth() * Math.cos(Math.toRadians(30)));
		p2y = (float) (p1y + getWidth() * Math.sin(Math.toRadians(30)));
		p3x = (float) (dxup - getHeight() * Math.sin(Math.toRadians(30)));
		p3y = (float) (y2 + getHeight() - getHeight() * Math.cos(Math.toRadians(30)));
		p4x = (float) (p3x + getWidth() * Math.cos(Math.toRadians(30)));
		p4y = (float) (p3y - getWidth() * Math.sin(Math.toRadians(30)));
		lowerBound = (float) (p2x + (p2y - 20) * Math.sin(Math.toRadians(30)));
		upperBound = (float) (dxup + p4x - p3x);

	}

}
