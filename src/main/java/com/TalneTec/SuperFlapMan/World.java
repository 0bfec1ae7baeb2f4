/*
 * Runs one round of a side-scrolling flapping game as a scene2d table. The constructor builds the
 * background, ground, score text, player and nine fences. Each frame, act polls the space key to
 * start the round or make the player fly. Once running, act walks the fence list to award points,
 * replace fences that leave the screen on the left, and test the player against fences, the
 * optional mushroom and the optional enemy; the first hit ends the round through setGameOver.
 * Round state and score live in the static GameState, and addMashrom and addEnemy put the optional
 * hazards in play.
 */
package com.TalneTec.SuperFlapMan;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

import java.io.IOException;
import java.util.Iterator;

public class World extends Table {
	
	float renewAd = 0f;
	
	/**
	 * Jump debounce: each accepted press clears AllowJump. It is set again only after jumpTime,
	 * which grows only while space is up, exceeds jumpTick, so holding the key gives one flap.
	 */
	boolean AllowJump = true;
	float jumpTime = 0;
	float jumpTick = 0.05f;
	
	public Background bg;
	public Mario mario;
	public Ground ground;
	private Text text;
	public Enemy enemy;
	public Mashrom mashrom;
	public Level level;
		
	private Array<Fence> fences;
	
	public World()
	{
		//Setup
		setWidth(SuperFlapMan.WIDTH);
		setHeight(SuperFlapMan.HEIGHT);
		
		bg = new Background(getWidth(), getHeight(), 1);
		mario = new Mario(1.0);
		ground = new Ground();
		text = new Text(95, 292);
		enemy = null;
		mashrom = null;
				
		// Each new World resets the shared score and waits in Ready until the first space press.
		GameState.score = 0;
		GameState.gamestate = GameState.State.Ready;
		
		// Level
		try {
			level = new Level(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
				
		fences = new Array<Fence>();
		
		// Children draw in the order they are added, so the background sits behind the ground,
		// text and player, and fences added later draw over all of them.
		addActor(bg);
		addActor(ground);
		addActor(text);
		text.updateScore("0");
		addActor(mario);
		
		// Fence
		for (int i = 0; i < 9; i++) {
			Fence f = new Fence(this);
			fences.add(f);
			addActor(f);
			// After each fence is added, nextx is set to 64 past that fence's x, ready for the
			// next one built.
			level.nextx = fences.get(fences.size - 1).getX() + 64;
		}
	
		GameState.tryies++;
		
	}
	
	@Override
	public void act(float delta){
		super.act(delta);		
		
		// Example: with a 0.02 s frame step and space released, jumpTime is 0.04 after two frames
		// and 0.06 after three, so the third frame re-arms the jump.
		if (!Gdx.input.isKeyPressed(Input.Keys.SPACE))
		{
			jumpTime += delta;		
		}
		if (jumpTime > jumpTick)
		{
			AllowJump = true;
			jumpTime = 0;
		}
		
		// Presses are read in every state; in GameOver neither branch matches, so a press only
		// clears AllowJump.
		if (Gdx.input.isKeyPressed(Input.Keys.SPACE)) {
			if (AllowJump)
			{
				if (GameState.gamestate == GameState.State.Ready)
				{
					GameState.gamestate = GameState.State.Running;
						
					mario.fly();
					
				} else if (GameState.gamestate == GameState.State.Running) 
				{
					mario.fly();
				}
				AllowJump = false;
			}
		}
		
		// After a crash, scoring, fence replacement and collision tests stop, though child actors
		// still act.
		if (GameState.gamestate == GameState.State.GameOver)
			return;
				
		for (Iterator<Fence> iter = fences.iterator(); iter.hasNext();) {
			Fence f = iter.next();
			
			// A fence scores once, when its right edge passes the player's x, and notPassed blocks
			// repeats; fences with a non-zero rotate use p2x instead of getX as their left edge.
			if (f.rotate == 0) {
				if (f.getX() + f.getWidth() < mario.getX() && f.notPassed) {
					GameState.score += 1;
					if (Assets.sound_enabled) Assets.fencepass.play( 0.2f);
					text.updateScore("" + GameState.score);
					f.notPassed = false;
				}				
			} else {
				if (f.p2x + f.getWidth() < mario.getX() && f.notPassed) {
					GameState.score += 1;
					if (Assets.sound_enabled) Assets.fencepass.play( 0.2f);
					text.updateScore("" + GameState.score);
					f.notPassed = false;
				}				
			}
							
			// A fence wholly left of x 0 is replaced: nextx comes from the last fence in the list
			// before removal, and the fresh fence is appended, so the fence count stays the same.
			if (f.getX() + f.getWidth() <= 0) {
				level.nextx = fences.get(fences.size - 1).getX() + 64;
				iter.remove();
				removeActor(f);
				
				f = new Fence(this);
				fences.add(f);				
				addActor(f);
			}
			
			// Falling below y 15 ends the game.
			if (mario.getY() < 15) {
				setGameOver();
				return;
			}
			
			// check for mashrom exits
			if (mashrom != null) {
				// These exit checks sit inside the fence loop, so they run once per fence each
				// frame; nulling the field on removal stops later passes from acting on it again.
				if (mashrom.x + mashrom.getWidth() < 0)
				{
					removeMashrom();
				}
			}
			
			if (enemy != null) {
				// Type 1 enemies leave once their own width clears the left edge; other types use
				// a fixed reach of 115, the same span used for their circle checks below.
				if (enemy.type == 1) {
					if (enemy.x + enemy.getWidth() < 0)
						removeEnemy();
				} else {
					if (enemy.x + 115 < 0)
						removeEnemy();
				}
			}
						
			// Each case first checks that the player's x span meets the fence's before the finer
			// shape tests; rotate values other than 0 and 1 get no fence collision.
			switch (f.rotate) {
				case 0: 
					if (mario.getX() + mario.getWidth() > f.getX() && mario.getX() < f.getX() + f.getWidth()) {
						if (Intersector.overlaps(mario.getHead(), f.getUpperBounds())) {
							setGameOver();
							return;
						}			
						if (Intersector.overlaps(mario.getHead(), f.getLowerBounds())) {
							setGameOver();
							return;
						}						
						if (mario.getFoot().overlaps(f.getUpperBounds())) {
							setGameOver();
							return;
						}		
						if (mario.getFoot().overlaps(f.getLowerBounds())) {
							setGameOver();
							return;
						}						
						if (mario.getBody().overlaps(f.getUpperBounds())) {
							setGameOver();
							return;
						}		
						if (mario.getBody().overlaps(f.getLowerBounds())) {
							setGameOver();
							return;
						}
						// Roze bounds are optional and are tested only when present.
						if (f.getRozeBounds() != null)
						{ 
							if (Intersector.overlaps(mario.getHead(), f.getRozeBounds()))
							{
								setGameOver();
								return;
							}
							
							if (Intersector.overlaps(f.getRozeBounds(), mario.getBody()))
							{
								setGameOver();
								return;
							}
						
							if (Intersector.overlaps(f.getRozeBounds(), mario.getFoot()))
							{
								setGameOver();
								return;
							}
						}
					}
					break;
				case 1: //Check Collision.
					// Rotated fences test lower and upper parts separately, each gated by its own
					// x range (p1x to lowerBound, p3x to upperBound), and use getHeadrec in place
					// of getHead.
					if (mario.getX() < f.lowerBound && mario.getX() + mario.getWidth() > f.p1x)
					{
						if (f.checkLowerFenceCollesion(mario.getFoot()))
						{
							setGameOver();
							return;
						}
						if (f.checkLowerFenceCollesion(mario.getBody()))
						{
							setGameOver();
							return;
						}
						if (f.checkLowerFenceCollesion(mario.getHeadrec()))
						{
							setGameOver();
							return;
						}
					}
					
					if (mario.getX() < f.upperBound && mario.getX() + mario.getWidth() > f.p3x)
					{
						if (f.checkUpperFenceCollesion(mario.getHeadrec()))
						{
							setGameOver();
							return;
						}
						if (f.checkUpperFenceCollesion(mario.getBody()))
						{
							setGameOver();
							return;
						}
						if (f.checkUpperFenceCollesion(mario.getFoot()))
						{
							setGameOver();
							return;
						}
					}
					break;
			}
				
			// Rising above y2 plus the fence height ends the round; this runs for every fence, so
			// going over the top of any fence is a crash.
			if (mario.getY() > f.y2 + f.getHeight()) {
				setGameOver();
				return;
			}
			
			
			// check for mario over mashrom
			if (mashrom != null) {
				// The first of head, body or foot to touch the mushroom applies it: type 1 makes
				// the player big and any other type small, then a 10 s timer may restore normal
				// size. Nulling mashrom skips this block for the remaining fences.
				if (mario.getX() + mario.getWidth() > mashrom.x && mario.getX() < mashrom.x + mashrom.getWidth()) {
					if (Intersector.overlaps(mario.getHead(), mashrom.getBounds())) {
						if (mashrom.type == 1) {
							mario.getBig();
						} else {
							mario.getSmall();
						}
						getNormalTimer();
						removeMashrom();
					} else if (mario.getBody().overlaps(mashrom.getBounds())) {
						if (mashrom.type == 1) {
							mario.getBig();
						} else {
							mario.getSmall();
						}
						getNormalTimer();
						removeMashrom();
					} else if (mario.getFoot().overlaps(mashrom.getBounds())) {
						if (mashrom.type == 1) {
							mario.getBig();
						} else {
							mario.getSmall();
						}
						getNormalTimer();
						removeMashrom();
					}			
				}				
			}
			
			// check for mario over enemy
			if (enemy != null) {
				// Enemy type 2 skips the box test and type 1 skips the circle test; any other type
				// gets both.
				if (enemy.type != 2) {
					if (mario.getX() + mario.getWidth() > enemy.x && mario.getX() < enemy.x + enemy.getWidth()) {
						if (Intersector.overlaps(mario.getHead(), enemy.getBounds())) {
							setGameOver();
							return;
						} else if (mario.getBody().overlaps(enemy.getBounds())) {
							setGameOver();
							return;
						} else if (mario.getFoot().overlaps(enemy.getBounds())) {
							setGameOver();
							return;
						}			
					}									
				}
				
				if (enemy.type != 1) {
					// The circles are checked only against the head, and only within 115 units
					// either side of the enemy's x.
					if (mario.getX() + mario.getWidth() > enemy.x - 115 && mario.getX() < enemy.x + 115) {
						if (Intersector.overlaps(enemy.getCircle4(), mario.getHead())) {
							setGameOver();
							return;
						} else if (Intersector.overlaps(enemy.getCircle3(), mario.getHead())) {
							setGameOver();
							return;
						} else if (Intersector.overlaps(enemy.getCircle2(), mario.getHead())) {
							setGameOver();
							return;
						} else if (Intersector.overlaps(enemy.getCircle1(), mario.getHead())) {
							setGameOver();
							return;
						}
					}				
				}
			}
									
		}		
	}

	@Override
	public void draw(Batch batch, float parentAlpha){
		// Colour is reset to white before the children draw; the score label and state banners are
		// drawn after them at fixed positions, so they sit on top.
		batch.setColor(Color.WHITE);
		super.draw(batch, parentAlpha);
		
		batch.draw(Assets.objectsAtlas.findRegion("score"), 30, 295, 60, 16);
		
		if (GameState.gamestate == GameState.State.Ready)
		{
			batch.draw(Assets.objectsAtlas.findRegion("ready"), 142, 100, 196,  118);
		} else if (GameState.gamestate == GameState.State.GameOver){
			
			batch.draw(Assets.objectsAtlas.findRegion("gameover"), 128, 170, 230, 35);		
			
			
		} else if (GameState.gamestate == GameState.State.Winning){
			batch.draw(Assets.objectsAtlas.findRegion("win"), 132, 140, 215, 88);	
		}
		
	}
	
	public void setGameOver()
	{
		// GameState is marked first, then the player, background and ground switch to their crash
		// behaviour, and any enemy gets ydown 22.
		GameState.setGameOver();
		mario.crash();
		bg.crash();
		ground.crash();
		if (enemy != null)	enemy.ydown = 22;
				
		if (Assets.sound_enabled) Assets.crash.play( 0.5f);
		
		// Any score of 0 or more enables the next ad.
		if (GameState.score > -1) {
			Assets.ad_enabled = true;
		}
		
		// Only a new record is stored and saved, and the score is reset to 0 only in that case;
		// otherwise it keeps its final value.
		if (GameState.score > Assets.score)
		{
			Assets.score = GameState.score;
			Assets.saveSettings();
			GameState.score = 0;
		} 
		
	}
	
	public void removeMashrom()
	{
		// Removes the child and drops the reference, which turns off every mushroom check in act.
		removeActor(mashrom);		
		mashrom = null;
	}
	
	public void removeEnemy()
	{
		removeActor(enemy);
		enemy = null;
	}
	
	public void addMashrom(int _type, float _y, int move)
	{
		mashrom = new Mashrom(_type, _y, move, 1);
		addActor(mashrom);
	}
	
	public void addEnemy(int maxAngle, int speed, int type, int deltaAngle)
	{
		// Replaces the enemy reference, plays drama2 when sound is on, and adds the new enemy as a
		// child.
		enemy = new Enemy(maxAngle, speed, type, deltaAngle);
		if (Assets.sound_enabled)Assets.drama2.play(0.5f);
		addActor(enemy);
	}
	
	private void getNormalTimer()
	{		
		// Schedules a one-shot libGDX Timer task 10 seconds later. The task restores normal size
		// only if the round is still running, so a crash in between leaves the player as it is.
		Timer.schedule(new Timer.Task() {
			
			@Override
			public void run() {
				if (GameState.gamestate ==  GameState.State.Running){
					mario.getNormal();
				}
			}
		}, 10);		
	}
}
