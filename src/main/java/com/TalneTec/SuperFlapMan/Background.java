/*
 * Full-screen actor that draws the shared background image stretched to its size and enlarges it
 * on crash.
 */
package com.TalneTec.SuperFlapMan;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Background extends Actor {
	int stage;
	public Background(float width, float height, int _stage){
		setWidth(width);
		setHeight(height);
		
		setPosition(0f, 0f);
		
		stage = _stage;
	}


@Override
public void draw(Batch batch, float parentAlpha) 
{
	super.draw(batch, parentAlpha);
	batch.draw(Assets.background, getX(), getY(), getWidth(), getHeight());
}


/**
 * Clearing first restarts growth from the current size, so 800x480 heads to 1200x720 over half a
 * second.
 */
public void crash() {
	clearActions();
	addAction(
		Actions.sequence(
    		Actions.parallel(
		        Actions.sizeTo(getWidth()*1.5f, getHeight()*1.5f, 0.5f)
		        )
       )	
	);
}
}
