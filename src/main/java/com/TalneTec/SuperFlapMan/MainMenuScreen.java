/*
 * Shows the title menu: the constructor fills a Stage with the MainMenu actor and a Text actor
 * showing Assets.score, sets the game state to Ready and starts music if it is enabled. Input runs
 * through a GestureDetector that show installs and hide removes, and of the listener callbacks
 * only touchDown acts. It maps the touch into the virtual screen, flips y to a bottom-up origin
 * and tests hit areas in a fixed order where the first match wins: play, the help band, the sound
 * toggle, the music toggle, then the two link areas taken from MainMenu.
 */
package com.TalneTec.SuperFlapMan;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class MainMenuScreen implements Screen, GestureDetector.GestureListener {

	private Stage stage;
	private MainMenu mainmenu;
	Game game;
	GameScreen gamescreen;
	/**
	 * Hit areas in virtual, bottom-up coordinates; playrect spans x 146 to 346 and y 190 to 233.
	 */
	private Rectangle musicrect, soundrect,playrect;
	private int vwidth,vheight;
	public Text text;
	float renewAd = 0;
	public MainMenuScreen(Game _game) {
		game = _game;
		playrect = new Rectangle();
		playrect.set(146,190,200,43);
		soundrect  = new Rectangle();
		soundrect.set(200,5,46,46);
		musicrect = new Rectangle();
		musicrect.set(200,55, 46, 46);
		stage = new Stage(new StretchViewport(SuperFlapMan.WIDTH, SuperFlapMan.HEIGHT));
		mainmenu = new MainMenu(SuperFlapMan.WIDTH,SuperFlapMan.HEIGHT, this);
		text = new Text(120,292);
		text.updateScore(""+Assets.score);
		stage.addActor(mainmenu);
		stage.addActor(text);
		GameState.gamestate = GameState.State.Ready;
		if (Assets.music_enabled)
			Assets.music.play();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		// Actors are advanced before drawing so each frame shows the state after this delta.
		stage.act(delta);
		stage.draw();
		
	}

	@Override
	public void resize(int width, int height) {
		// touchDown scales touches by these values, so it depends on resize having run first.
		vwidth = width;
		vheight=height;
		stage.getViewport().update(width, height, false);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(new GestureDetector(this));
	}

	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void pause() {
		Assets.mute();
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose() {
		mainmenu.effect.dispose();
		stage.dispose();
		Assets.dispose();
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// Map screen coordinates to the 480x320 virtual viewport
		x = x * SuperFlapMan.WIDTH / vwidth;
		// Example: on a 960x640 window a touch at (300, 200) becomes (150, 100); the flip below
		// gives 320 - 100 = 220, inside playrect, so a game starts.
		y = y * SuperFlapMan.HEIGHT / vheight;
		if(playrect.contains(x, SuperFlapMan.HEIGHT-y) && !mainmenu.helpIsViewed){
			gamescreen = new GameScreen(game);
			game.setScreen(gamescreen);
		}
		else if (playrect.contains(x, (SuperFlapMan.HEIGHT - y)+playrect.height)) {
			mainmenu.showHelp();
		}
		else if(soundrect.contains(x, SuperFlapMan.HEIGHT-y) && !mainmenu.helpIsViewed){
			// Turning sound on plays a short cue as feedback; either way the new setting is saved.
			Assets.sound_enabled = !Assets.sound_enabled;
			if (Assets.sound_enabled)
				Assets.fencepass.play(0.5f);
			Assets.saveSettings();
		}
		else if(musicrect.contains(x, SuperFlapMan.HEIGHT-y) && !mainmenu.helpIsViewed){
			Assets.music_enabled = !Assets.music_enabled;
			if(Assets.music_enabled)
				Assets.music.play();
			else 
				Assets.music.stop();
			Assets.saveSettings();
		}
		else if(mainmenu.rate.contains(x, (SuperFlapMan.HEIGHT-y)) && !mainmenu.helpIsViewed){
			Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.SuperFlapMan.android");
		}
		else if (mainmenu.moregames.contains(x, (SuperFlapMan.HEIGHT-y)) && !mainmenu.helpIsViewed){
			Gdx.net.openURI("https://play.google.com/store/apps/developer?id=Example%20Developer");
		}
		// Returning false leaves the touch unconsumed for the detector.
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {

		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
				return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		
		return false;
	}

	@Override
	public void pinchStop() {
	}

}
