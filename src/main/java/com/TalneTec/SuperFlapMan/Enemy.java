/*
 * Obstacle actor that scrolls in from the right while the game runs and exposes collision shapes.
 * Type 1 is a lower enemy only, type 2 an upper enemy swinging on a pivot, type 3 both. Each act
 * step moves it, advances animation time, refreshes the shapes and, for types other than 1, steps
 * the swing angle between -maxAngle and maxAngle.
 */
package com.TalneTec.SuperFlapMan;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Enemy extends Actor {
	
	/**
	 * Seconds accumulated only while running; it picks the animation frame.
	 */
	float elapsedTime = 0;
	int rotation = 0, angleStep = 1;
	int speed;
	int maxAngle;
	private Rectangle rec;
	private Circle c1,c2, c3, c4;
	/**
	 * x is the left edge shared by both parts; ydown and yup are the bottoms of the lower and
	 * upper enemy.
	 */
	float x, ydown, yup;	
	int type;
	
public Enemy(int _maxAngle, int _speed, int _type, int deltaAngle){
		
		type = _type;
		
			maxAngle = _maxAngle;
		// The swing reverses only when rotation hits exactly ±maxAngle. The floor of 90 keeps the
		// turn at or past the horizontal, where updateBounds and draw clamp the angle.
		if(maxAngle<90)
			maxAngle = 90;
		
		rec = new Rectangle();
		// Circles start at (1000, 1000) with radius 1; type 1 never updates them, so they stay
		// there.
		c1 = new Circle(1000f, 1000f, 1f);
		c2 = new Circle(1000f, 1000f, 1f);
		c3 = new Circle(1000f, 1000f, 1f);
		c4 = new Circle(1000f, 1000f, 1f);
		

		// Every enemy starts at the right edge of the screen and scrolls left from there.
		x = SuperFlapMan.WIDTH;		
		ydown = 15f;
		yup = 192f;		
		
		speed = _speed;
		// Values outside 1 to 5 keep the default step of 1.
		if(deltaAngle>=1 && deltaAngle<=5)
			angleStep = deltaAngle;
		
		setHeight(128f);
		setWidth(36f);
	}

@Override
public void act(float delta) 
{
	if(GameState.gamestate == GameState.State.Running) 
	{
		// Speed is pixels per frame, not scaled by delta.
		x = x - speed;
		elapsedTime += delta;
		updateBounds();
		if(type!=1)
		{
			// rotation changes by angleStep each frame, so angleStep must divide maxAngle for the
			// equality test below to ever match.
			rotation += angleStep;
			if(rotation == maxAngle || rotation == -maxAngle)
			{
				angleStep = -angleStep;
			}
			
		}
	}	

}
// Collision shapes: a rectangle for the lower enemy and four circles along the swinging upper one
private void updateBounds() {
	rec.set(x+10, ydown, 15f, 126f);
	if(type != 1){
		// Past ±90 degrees the arm is treated as horizontal, matching the clamped drawing, so all
		// circles lie on the pivot line y = 320.
		if(rotation>90)
		{
			c1.set(x+21+16, 320f, 15f);
			c2.set(x+15+50, 320f, 15f);
			c3.set(x+15+80, 320f, 15f);
			c4.set(x+18+111, 320f, 15f);
		}
		else if(rotation<-90)
		{
			c1.set(x+21-16, 320f, 15f);
			c2.set(x+15-50, 320f, 15f);
			c3.set(x+15-80, 320f, 15f);
			c4.set(x+18-111, 320f, 15f);
		}
		else
		{
			// The pivot is at y 320 (yup 192 plus height 128) and each circle sits a fixed
			// distance down the arm: at rotation 0, c1 is at (x+21, 304); at 90 degrees it moves
			// to (x+37, 320).
			c1.set((float)(x+21+16*Math.sin(Math.toRadians(rotation))), (float)(320.0-16*Math.cos(Math.toRadians(rotation))), 15f);
			c2.set((float)(x+15+50*Math.sin(Math.toRadians(rotation))), (float)(320.0-50*Math.cos(Math.toRadians(rotation))), 15f);
			c3.set((float)(x+15+80*Math.sin(Math.toRadians(rotation))), (float)(320.0-80*Math.cos(Math.toRadians(rotation))), 15f);
			c4.set((float)(x+18+111*Math.sin(Math.toRadians(rotation))), (float)(320.0-111*Math.cos(Math.toRadians(rotation))), 15f);
		}
	}
}
public Rectangle getBounds() {
	return rec;
}

public Circle getCircle1() {
	return c1;
}

public Circle getCircle2() {
	return c2;
}
public Circle getCircle3() {
	return c3;
}
public Circle getCircle4() {
	return c4;
}
@Override
public void draw(Batch batch, float parentAlpha) 
	{
	switch(type){
	case 1:	
		batch.draw(Assets.enemy.getKeyFrame(elapsedTime, true), x, ydown, getWidth(), getHeight());	
		break;
	case 2:	
		// The upper enemy rotates about the top centre of its box; angles beyond ±90 are drawn at
		// ±90.
		if(rotation<91 && rotation> -91)
			batch.draw(Assets.enemy.getKeyFrame(elapsedTime, true), x, yup, getWidth()/2, getHeight(), getWidth(), getHeight(), 1, 1, rotation);
		else if(rotation>90)		
			batch.draw(Assets.enemy.getKeyFrame(elapsedTime, true), x, yup, getWidth()/2, getHeight(), getWidth(), getHeight(), 1, 1, 90);
		else if(rotation<-90)		
			batch.draw(Assets.enemy.getKeyFrame(elapsedTime, true), x, yup, getWidth()/2, getHeight(), getWidth(), getHeight(), 1, 1, -90);
		break;
	case 3:
		if(rotation<91 && rotation> -91){
			batch.draw(Assets.enemy.getKeyFrame(elapsedTime, true), x, ydown, getWidth(), getHeight());	
			batch.draw(Assets.enemy.getKeyFrame(elapsedTime, true), x, yup, getWidth()/2, getHeight(), getWidth(), getHeight(), 1, 1, rotation);
		}
		else if(rotation>90){
			batch.draw(Assets.enemy.getKeyFrame(elapsedTime, true), x, ydown, getWidth(), getHeight());	
			batch.draw(Assets.enemy.getKeyFrame(elapsedTime, true), x, yup, getWidth()/2, getHeight(), getWidth(), getHeight(), 1, 1, 90);
		}
		else if(rotation<-90){
			batch.draw(Assets.enemy.getKeyFrame(elapsedTime, true), x, ydown, getWidth(), getHeight());	
			batch.draw(Assets.enemy.getKeyFrame(elapsedTime, true), x, yup, getWidth()/2, getHeight(), getWidth(), getHeight(), 1, 1, -90);
		}
		break;
	}
	}
}
