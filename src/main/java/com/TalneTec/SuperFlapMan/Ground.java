/*
 * Scrolling ground strip drawn twice side by side, so it covers 960 px and wraps seamlessly.
 */
package com.TalneTec.SuperFlapMan;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Ground extends Actor
{

	public Ground()
	{

		setX(0);
		setWidth(480);
		setHeight(29);
	}

	float elapsedTime = 0;

	@Override
	public void act(float delta)
	{
		super.act(delta);
		// Keeps the ground drawn above the other actors of its parent.
		toFront(); // important
		if (GameState.gamestate == GameState.State.Running)
		{
			setX(getX() - 2);
			// Starting at 0 with a step of 2 lands exactly on -480 after 240 frames; a step that
			// does not divide 480 would skip the reset.
			if (getX() == -480)
				setX(0);

		}

	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		batch.draw(Assets.ground, getX(), 0, getWidth(), getHeight());
		batch.draw(Assets.ground, getX() + getWidth(), 0, getWidth(),
				getHeight());

	}

	/**
	 * Replaces running actions with a half-second growth to 1.5× size.
	 */
	public void crash()
	{
		clearActions();
		addAction(Actions.sequence(Actions.parallel(
				Actions.sizeTo(getWidth() * 1.5f,
						getHeight() * 1.5f, .5f))));
	}

}
