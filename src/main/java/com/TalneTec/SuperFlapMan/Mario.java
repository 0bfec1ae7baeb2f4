/*
 * Player figure actor: every act recomputes its hit shapes, a head circle and three rectangles,
 * from the current position and mario_size, and while the state is Running it applies a small
 * jump-and-fall motion. fly starts a jump by setting fly_y to 2; for the next three frames act
 * adds 3 to it, and every frame act moves by fly_y and then subtracts 1, so the figure rises fast,
 * slows and falls. getBig and getSmall raise sizeEffect and getNormal lowers it, restoring size 1
 * only when the count is back at zero, so overlapping effects stack. crash queues a chained
 * animation that ends by removing the actor.
 */
package com.TalneTec.SuperFlapMan;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Mario extends Actor {


	public int sizeEffect = 0;
	private Circle head;
	private Rectangle body, foot, headrec;


	public double mario_size;
	public boolean jumped;
	float elapsedTime = 0;
	int count, type;
	float fly_y, start_jump_y;
	float tickTime = 0, tick = 0.025f;

	public Mario(double size) {
		head = new Circle();
		body = new Rectangle();
		foot = new Rectangle();
		headrec = new Rectangle();
		setSize((int) (24 * size), (int) (48 * size));
		this.mario_size = size;
		setPosition(120, 214);
	}


	private void updateBounds() {
		updateBody();
		updateHead();
		updateFoot();
		updateHeadrec();
	}


	/**
	 * Offsets scale with mario_size and are cut to int, so at size 0.75 the x offset 7 * 0.75 =
	 * 5.25 becomes 5.
	 */
	private void updateHeadrec() {
		this.headrec.set(this.getX() + (int) (7 * mario_size), this.getY()
				+ (int) (25 * mario_size), (int) (15 * mario_size),
				(int) (mario_size * 15));

	}


	private void updateBody() {
		this.body.set(this.getX() + (int) (9 * mario_size), this.getY()
				+ (int) (15 * mario_size), (int) (10 * mario_size),
				(int) (9 * mario_size));
	}


	private void updateHead() {
		this.head.set(this.getX() + (int) (15 * mario_size), this.getY()
				+ (int) (33 * mario_size), (float) (16 * mario_size));
	}


	private void updateFoot() {
		this.foot.set(this.getX() + (int) (2 * mario_size), this.getY()
				+ (int) (9 * mario_size), (int) (12 * mario_size),
				(int) (5 * mario_size));
	}

	public Rectangle getHeadrec() {
		return headrec;
	}

	public Rectangle getBody() {
		return body;
	}

	public Circle getHead() {
		return head;
	}

	public Rectangle getFoot() {
		return foot;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
			if (GameState.gamestate == GameState.State.Running) {
				if (jumped) {
					fly_y += 3;
					count++;
				}
				// Trace after fly: fly_y goes 2 to 5, 7 and 9 over three frames as count reaches
				// 3, moving 5, then 7, then 9 units before it starts shrinking by 1 per frame.
				if (count == 3)
					jumped = false;
				// type becomes 1 once the figure drops below the height where the jump began.
				if (getY() < start_jump_y)
					type = 1;
				setY(getY() + fly_y);
				fly_y -= 1;
			}
			elapsedTime += delta;
			// Bounds follow the actor even outside Running, so hit tests always see the current
			// shapes.
			updateBounds();
		
	}


	@Override
	public void draw(Batch batch, float parentAlpha) {
	
		// Animates only in Running or Ready; in other states the first frame is shown still. The
		// origin is the full width and height, so rotation turns about the top-right corner.
		if (GameState.gamestate == GameState.State.Running
				|| GameState.gamestate == GameState.State.Ready)
			batch.draw(Assets.marioFlying.getKeyFrame(elapsedTime, true),
					getX(), getY(), getWidth(), getHeight(), getWidth(),
					getHeight(), 1, 1, getRotation());
		else
			batch.draw(Assets.marioFlying.getKeyFrame(0, false),
					getX(), getY(), getWidth(), getHeight(), getWidth(),
					getHeight(), 1, 1, getRotation());
	}


	public void fly() {
		if (GameState.gamestate == GameState.State.Running) {
			fly_y = 2;
			jumped = true;
			count = 0;
			type = 0;
			start_jump_y = getY();
		}
	}

	public void crash() {

		// Pending actions are cleared so only the crash sequence runs; each Actions.after waits
		// for every action already on the actor, so the phases run one after another: grow and
		// shift for 0.5 s, spin 160 degrees while dropping, then spin 360 and fall before
		// removeActor.
		clearActions();
		toFront();
		addAction(Actions.sequence(Actions.parallel(Actions.sizeTo(getWidth() * 2, getHeight() * 2,
				.5f), Actions.moveBy(-100, -20, .5f))));

		addAction(Actions.after(Actions.sequence(Actions.parallel(Actions.rotateBy(160, 1.5f),
				Actions.moveBy(-250, -250, 1.5f)))));
		addAction(Actions.after(Actions.sequence(Actions.parallel(Actions.rotateBy(360, 1.5f),
				Actions.moveBy(-100, -300, 1.5f)), Actions.removeActor())));
		
	}

	public void getBig() {
		mario_size = 1.25;
		sizeEffect ++;
		// The size change sound plays only with sound enabled, while Running, and once score is
		// above 5.
		if (Assets.sound_enabled && GameState.gamestate ==  GameState.State.Running && GameState.score > 5)
			Assets.changeSize.play(0.5f);
		setSize(24 * 1.25f, 48 * 1.25f);
	}

	public void getSmall() {
		mario_size = 0.75;
		sizeEffect ++;
		if (Assets.sound_enabled && GameState.gamestate == GameState.State.Running && GameState.score > 5)
			Assets.changeSize.play(0.5f);
		setSize(24 * 0.75f, 48 * 0.75f);
	}

	public void getNormal() {
		sizeEffect --;
		// Only the last pending size effect restores normal size.
		if(sizeEffect==0){
		mario_size = 1;
		if (Assets.sound_enabled && GameState.gamestate == GameState.State.Running && GameState.score > 5)
			Assets.changeSize.play(0.5f);
		setSize(24f, 48f);
		}
	}

	public void setMarioSize(double size) {
		if (Assets.sound_enabled && GameState.gamestate == GameState.State.Running && GameState.score > 5)
			Assets.changeSize.play(0.5f);
		this.mario_size = size;
		setSize((int) (24 * size), (int) (48 * size));
	}
}
