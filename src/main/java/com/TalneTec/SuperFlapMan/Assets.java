/*
 * Loads every texture, atlas, animation, sound and music track into public static fields and reads
 * the saved settings, so the rest of the game reads shared assets straight from these fields. load
 * must run before any field is touched, since each stays null until then. saveSettings writes the
 * settings back and flushes them, mute stops playback, and dispose frees the native resources.
 */
package com.TalneTec.SuperFlapMan;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets{
	/**
	 * Short effects are in-memory Sound instances; win, drama1 and music are streamed Music
	 * tracks, each playing one at a time.
	 */
	public static Sound jump, crash, fencepass, gameover, changeSize;
	public static Music win, drama1, music;
	public static Sound drama2;
	
	public static Texture _fence, _background, _ground, _help, _rate, _moregames;		
	public static TextureRegion upperFence, lowerFence, background, ground, help, rate, moregames;
	
	public static TextureAtlas marioAtlas, roze1Atlas, roze2Atlas, objectsAtlas, mashrom2Atlas, mashrom1Atlas, enemyAtlas;
	public static Animation<TextureRegion> marioFlying, roze1, roze2, mashrom2, mashrom1, enemy;
	
	/**
	 * Filled from the "Settings" preferences in load and written back by saveSettings, so score
	 * survives between runs.
	 */
	public static boolean sound_enabled, music_enabled, ad_enabled,  winallgame;
	public static int score;
	
	// Loading Assets
	public static void load() {
		
		_fence = new Texture(Gdx.files.internal("data/fence.png"));
		_background = new Texture(Gdx.files.internal("data/background.png"));
		_ground = new Texture(Gdx.files.internal("data/ground.png"));
		_help = new Texture(Gdx.files.internal("data/help.png"));	
		
		roze1Atlas = new TextureAtlas(Gdx.files.internal("data/roze1.atlas"));
		roze2Atlas = new TextureAtlas(Gdx.files.internal("data/roze2.atlas"));
		// Each animation covers all regions of its atlas in atlas order; the first argument is
		// seconds per frame, so 0.1f gives ten frames a second.
		roze1 = new Animation(0.1f, roze1Atlas.getRegions());
		roze2 = new Animation(0.1f, roze2Atlas.getRegions());
		
		_rate = new Texture(Gdx.files.internal("data/Rate.png"));	
		_moregames = new Texture(Gdx.files.internal("data/moregames.png"));	
		
		// The fence texture holds both halves side by side: upper in columns 0 to 63, lower
		// starting at column 65, each 64 wide and 512 tall.
		upperFence = new TextureRegion(_fence, 0, 0, 64, 512);
		lowerFence = new TextureRegion(_fence, 65, 0, 64, 512);
		background = new TextureRegion(_background, 0, 0 , 1024, 512);
		ground = new TextureRegion(_ground, 0, 0 , 1320, 94);
		help = new TextureRegion(_help, 0, 0 , 1024, 512);
		rate = new TextureRegion(_rate, 0, 0 , 256, 256);
		moregames = new TextureRegion(_moregames, 0, 0 , 127, 107);
		
		marioAtlas = new TextureAtlas(Gdx.files.internal("data/mariofly.atlas"));
		marioFlying = new Animation(0.025f, marioAtlas.getRegions());
		
		mashrom2Atlas = new TextureAtlas(Gdx.files.internal("data/mashrom2.atlas"));
		mashrom2 = new Animation(0.02f, mashrom2Atlas.getRegions());
		
		mashrom1Atlas = new TextureAtlas(Gdx.files.internal("data/mashrom1.atlas"));
		mashrom1 = new Animation(0.02f, mashrom1Atlas.getRegions());
		
		enemyAtlas = new TextureAtlas(Gdx.files.internal("data/enemy.atlas"));
		enemy = new Animation(0.15f, enemyAtlas.getRegions());
		
		objectsAtlas = new TextureAtlas(Gdx.files.internal("data/objects.atlas"));	
		
		jump = Gdx.audio.newSound(Gdx.files.internal("data/jump.mp3"));
		crash = Gdx.audio.newSound(Gdx.files.internal("data/crash.mp3"));
		win = Gdx.audio.newMusic(Gdx.files.internal("data/winning.mp3"));
			win.setLooping(false);
		gameover = Gdx.audio.newSound(Gdx.files.internal("data/gameover.mp3"));
		fencepass = Gdx.audio.newSound(Gdx.files.internal("data/score.mp3"));
		
		drama1 = Gdx.audio.newMusic(Gdx.files.internal("data/drama1.mp3"));
			drama1.setLooping(false);
		drama2 = Gdx.audio.newSound(Gdx.files.internal("data/drama2.mp3"));
		
		changeSize = Gdx.audio.newSound(Gdx.files.internal("data/gobig.mp3"));
		
		music = Gdx.audio.newMusic(Gdx.files.internal("data/music.mp3"));
			music.setLooping(true);
			
		// Missing keys fall back to these defaults, so a first launch has sound and music on,
		// score 0, and winallgame and ad_enabled off.
		Preferences prefs = Gdx.app.getPreferences("Settings");
		sound_enabled =  prefs.getBoolean("sound", true);
		music_enabled = prefs.getBoolean("music", true);
		score = prefs.getInteger("score", 0);
		winallgame = prefs.getBoolean("winallgame", false);
		ad_enabled = prefs.getBoolean("ads", false);
	}
	
	// Saving settings
	public static void saveSettings(){
		Preferences prefs = Gdx.app.getPreferences("Settings");
		prefs.putBoolean("sound", sound_enabled);
		prefs.putBoolean("music", music_enabled);
		prefs.putInteger("score", score);
		prefs.putBoolean("winallgame", winallgame);
		prefs.putBoolean("ads", true);
		// flush writes the puts to storage; without it they may be lost when the app closes.
		prefs.flush();
	}

	// Disposing Assets
	public static void dispose() {		
		// Regions and animations only borrow textures, so freeing the textures and atlases
		// releases them too; no field may be used after this call.
		_fence.dispose();
		_background.dispose();
		_ground.dispose();
		jump.dispose();
		crash.dispose();
		win.dispose();
		fencepass.dispose();
		gameover.dispose();
		drama1.dispose();
		drama2.dispose();
		changeSize.dispose();
		music.dispose();
		_help.dispose();
		_rate.dispose();
		_moregames.dispose();
			
		marioAtlas.dispose();		
		roze1Atlas.dispose();
		roze2Atlas.dispose();
		objectsAtlas.dispose();
		mashrom2Atlas.dispose();
		mashrom1Atlas.dispose();
		enemyAtlas.dispose();
	}

  // Muting all sound
	public static void mute() {
		// Stops playback only; sound_enabled and music_enabled are left unchanged.
		jump.stop();
		crash.stop();
		win.stop();
		gameover.stop();
		drama1.stop();
		drama2.stop();
		changeSize.stop();
		fencepass.stop();
		music.stop();
	}
}
