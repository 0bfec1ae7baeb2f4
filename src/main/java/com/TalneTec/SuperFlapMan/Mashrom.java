/*
 * Moving actor that keeps its own x and y, separate from the Actor position, and uses them for
 * drawing and for the hit rectangle. On level 1 it enters at the right edge, slides left 4 per
 * frame and, past x 240, follows the pattern in move; on other levels it starts at a fixed spot,
 * rises to y 105, then after a 3 second timer follows a sine path. Type 3 is smaller and drawn
 * from a still atlas region.
 */
package com.TalneTec.SuperFlapMan;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Timer;

public class Mashrom extends Actor {
	boolean cango=false;
	Rectangle rec;
	float elapsedTime = 0;
	float y, x;
	int move;
	int type;
	int tmp;


	public Mashrom(int _type, float _y,int _move,int level) {
		rec = new Rectangle();
		type = _type - 1;
		if(level==1){
		x = SuperFlapMan.WIDTH;
		y = (int) _y;
		move = _move;
		tmp = 1;
		}else{
			x=265;
			if(type==3)
			x+=5;
			y=70;
			move=5;
			// Here tmp is the sine amplitude rather than a speed step.
			tmp = _move;
			// Start moving after a 3 second delay
			Timer.schedule(new Timer.Task() {
				
				@Override
				public void run() {
				cango = true;
				if(Assets.sound_enabled && GameState.gamestate==GameState.State.Running)
					Assets.jump.play(0.5f);
				}
			}, 3);
			}
		if(type==3){
			setHeight(25f);
			setWidth(20f);
		}else{
		setHeight(40f);
		setWidth(32f);}
	}

	

	@Override
	public void act(float delta) {
		
		if(GameState.gamestate == GameState.State.Running){
	
			
			
			if(move!=5)
				x-=4;
		
			if(x<240){
				
		
				switch (move) {
				
				case 1://up
					y+=1;
					break;
				case 2:
					y-=1;
					break;
				case 3:
					y+=3;
					// tmp grows each frame, so the extra leftward step goes 1, 2, 3 and so on,
					// speeding the object up.
					x-=tmp;
					tmp++;
					break;
				case 4:
					y-=3;
					x-=tmp;
					tmp++;
					break;
				

				}
			}
				
			
			if(move==5&&cango){
				x-=4;
				// Example with tmp 10: at x 0 the angle is 270 / 3 = 90 degrees, giving y = 20 +
				// 105 = 125.
				y=(int) (tmp*2*Math.sin(Math.toRadians((270-x)/3)))+105;
			}
		if(move==5&&y<105f)
			y+=1;
		
		
		elapsedTime += delta;
		updateBounds();}
		

	}

	private void updateBounds() {
		if (type==3)
			rec.set(
					x + 4,
					y + 2,
					12,
					21);
		else{
		rec.set(
				x + 7,
				y + 8,
				22,
				19);}
	}

	public Rectangle getBounds() {
		return rec;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {


		if (type==1)
			batch.draw(Assets.mashrom1.getKeyFrame(elapsedTime, true), x, y,
					getWidth(), getHeight());
		else if (type==2)
			batch.draw(Assets.mashrom2.getKeyFrame(elapsedTime, true), x, y,
					getWidth(), getHeight());
		else 
			batch.draw(Assets.objectsAtlas.findRegion("badmashrom"),x,y,getWidth(),getHeight());

	}

}
