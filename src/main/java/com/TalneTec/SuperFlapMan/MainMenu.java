/*
 * Main-menu backdrop actor: draws the background, looping particle effect, decorations,
 * rate/more-games buttons, sound and music icons, and an optional help overlay. act advances
 * animation timers and hides help after three seconds; showHelp moves mainMenuScreen.text and
 * raises the overlay.
 */
package com.TalneTec.SuperFlapMan;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MainMenu extends Actor {
	float elapsedTime = 0;
	public Boolean helpIsViewed=false;
	private float animation = 0;
	MainMenuScreen mainMenuScreen;
	public Rectangle rate, moregames;
	float showConnect;
	public ParticleEffect effect;

	public MainMenu(float width, float height, MainMenuScreen _mainMenuScreen) {
		setWidth(width);
		setHeight(height);
		// Its position is not used by draw, which draws at fixed screen coordinates.
		setPosition(width, 0);
		mainMenuScreen = _mainMenuScreen;
		rate = new Rectangle();
		// Button areas in screen units; draw paints the rate and more-games images into exactly
		// these rectangles.
		rate.set(90, 7, 64, 64);
		moregames = new Rectangle();
		moregames.set(20, 7, 64, 54);
		showConnect = 0;
		
		effect =new ParticleEffect();
		// Effect definition from data/effect, with its images looked up in the data folder.
		effect.load(Gdx.files.internal("data/effect"), Gdx.files.internal("data"));
		effect.setPosition(420, 0);
		effect.start();
	}

	float showhelp;

	@Override
	public void act(float delta) {
		elapsedTime += delta;
		animation += delta;
		
		// The timer runs only while help is shown.
		if(helpIsViewed)
			showhelp+=delta;

		// hide the help screen after three seconds
		if(showhelp>3){
			showhelp=0;
			mainMenuScreen.text.y=292;
			helpIsViewed=false;
			
			
		}
		
		showConnect += delta;
	
		
		// Restarting on completion makes the effect loop.
		if(effect.isComplete())
		{
			
			effect.start();
			
			}

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
	
		super.draw(batch, parentAlpha);

		batch.draw(Assets.background, 0, 0, SuperFlapMan.WIDTH, SuperFlapMan.HEIGHT);
// Passing the frame delta here also advances the effect, so it updates during draw rather than
// act.
effect.draw(batch,Gdx.graphics.getDeltaTime());

		batch.draw(Assets.objectsAtlas.findRegion("menufence"), 10, 0, 160, 112);
		batch.draw(Assets.objectsAtlas.findRegion("menufence"), 310, -55, 160,
				112);

		batch.draw(Assets.roze1.getKeyFrame(animation, true), 5, 112, 160, 164);
		batch.draw(Assets.objectsAtlas.findRegion("menu"), 182, 147, 115, 85);
		batch.draw(Assets.objectsAtlas.findRegion("bestscore"), 10, 295,
				106, 16);

		// Rotated 10° about its top-right corner, the origin at (159,217).
		batch.draw(Assets.objectsAtlas.findRegion("flapman"), 280, 55, 159, 217,
				159, 217, 1, 1, 10);

		batch.draw(Assets.rate, rate.x, rate.y, rate.width, rate.height);
		batch.draw(Assets.moregames, moregames.x, moregames.y, moregames.width,
				moregames.height);

		// The icon is drawn narrower when disabled (46 vs 20 wide for sound, 55 vs 22 for music).
		if (Assets.sound_enabled)
			batch.draw(Assets.objectsAtlas.findRegion("sound"), 200, 5, 46, 36);

		else
			batch.draw(Assets.objectsAtlas.findRegion("nosound"), 200, 5, 20,
					36);

		if (Assets.music_enabled)
			batch.draw(Assets.objectsAtlas.findRegion("music"), 200, 55, 55, 36);

		else
			batch.draw(Assets.objectsAtlas.findRegion("nomusic"), 200, 55, 22,
					36);

		if (Assets.winallgame)
		{
			

			// Drawn only after a full win, turned 90° about (0,70).
			batch.draw(Assets.objectsAtlas.findRegion("winlevel2"), 87, 70, 0, 70, 48,
					141, 1, 1, 90);

		}

		// Drawn last so the help image covers the whole menu.
		if(helpIsViewed)
			batch.draw(Assets.help, 0, 0,SuperFlapMan.WIDTH,SuperFlapMan.HEIGHT);


	}
	
	
	public void showHelp(){
		mainMenuScreen.text.y=400;
		helpIsViewed=true;
		};

}
