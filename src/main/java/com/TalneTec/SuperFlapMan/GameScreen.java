package com.TalneTec.SuperFlapMan;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Play screen: one World per screen, so each GameScreen is one attempt. A touch flies Mario, as
 * the space key does in World; after a crash or a win a touch goes back to the main menu. The
 * adapter's other gesture methods return false.
 */
public class GameScreen extends GestureDetector.GestureAdapter implements Screen {

	private Stage stage;
	Game game;
	public World world;

	public GameScreen(Game _game) {
		game = _game;
		// The stage works in the virtual WIDTH x HEIGHT units and the viewport stretches them over
		// the whole window, so the aspect ratio is not kept.
		stage = new Stage(new StretchViewport(SuperFlapMan.WIDTH, SuperFlapMan.HEIGHT));
		world = new World();
		stage.addActor(world);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, false);
	}

	@Override
	public void show() {
		// A fresh detector on each show, and hide clears it, so only the screen that is shown gets
		// touches.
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
		stage.dispose();
		world.level.closeLevel();
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// The first touch both starts the run and gives the first flap.
		if (GameState.gamestate == GameState.State.Ready) {
			GameState.gamestate = GameState.State.Running;
			world.mario.fly();
		} else if (GameState.gamestate == GameState.State.Running) {
			world.mario.fly();
		} else {
			// Leaving a lost game is when an ad may be shown.
			if (GameState.gamestate == GameState.State.GameOver && Assets.ad_enabled)
				SuperFlapMan.myRequestHandler.showAds();
			// Game.setScreen calls hide here, then show on the menu, so the menu's input processor
			// is the one left set.
			game.setScreen(new MainMenuScreen(game));
			// Game.setScreen does not dispose the old screen, so this one frees its stage and
			// closes its level itself.
			dispose();
		}
		return false;
	}
}
