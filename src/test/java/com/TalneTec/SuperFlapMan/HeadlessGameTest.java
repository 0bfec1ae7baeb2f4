package com.TalneTec.SuperFlapMan;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.mockito.stubbing.Answer;

/**
 * Runs the game on libGDX's headless backend. A Mockito GL20 stands in for the GPU; Preferences
 * live under target/prefs and start empty for each test.
 */
public abstract class HeadlessGameTest {

	/**
	 * Relative, so it sits under the working folder of the test run.
	 */
	static final File PREFS = new File("target/prefs");

	static {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// Headless preferences sit below the home folder, so the path to target/ is made relative.
		config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
				.relativize(PREFS.getAbsoluteFile().toPath()).toString();
		// Sets Gdx.app, Gdx.files and the rest once per JVM; every test shares this one
		// application.
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		// The Mockito GL does nothing and returns 0 for each call not stubbed below.
		GL20 gl = mock(GL20.class);
		// A shader or program handle of 0 reads as failure, so these return 1.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Answer<Void> status = call -> {
			int name = call.getArgument(1);
			((IntBuffer) call.getArgument(2)).put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		};
		doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
		doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
	}

	SuperFlapMan game;
	IActivityRequestHandler handler = mock(IActivityRequestHandler.class);

	@Before
	public void startGame() {
		// Preferences are cached by name in the application, so deleting the file alone would
		// leave the last test's values.
		Gdx.app.getPreferences("Settings").clear();
		new File(PREFS, "Settings").delete();
		game = new SuperFlapMan(handler);
		game.create();
		// Twice the virtual screen, so a touch in window pixels is twice the virtual position.
		game.resize(960, 640);
	}

	@After
	public void stopGame() {
		game.dispose();
	}

	/** A touch on the 960x640 window, in window pixels (y down). */
	void touch(float x, float y) {
		((GestureDetector.GestureListener) game.getScreen()).touchDown(x, y, 0, 0);
	}

	void frames(int count) {
		for (int i = 0; i < count; i++)
			game.getScreen().render(1 / 60f);
	}

	/** Touches whenever Mario sinks below targetY, as a player holding him level would. */
	void fly(World world, float targetY, int count) {
		for (int i = 0; i < count; i++) {
			if (world.mario.getY() < targetY && world.mario.fly_y <= 0)
				touch(480, 320);
			frames(1);
		}
	}

	GameScreen play() {
		// In window pixels with y down, this is the menu's play area.
		touch(480, 220);
		return (GameScreen) game.getScreen();
	}

	/** Gives the world's level these lines in place of the level file's next ones. */
	static void lines(World world, String text) {
		world.level.in = new BufferedReader(new StringReader(text));
	}

	static <T extends Actor> T child(World world, Class<T> type) {
		for (Actor actor : world.getChildren())
			if (type.isInstance(actor))
				return type.cast(actor);
		// Null when the world has no child of that type.
		return null;
	}

	static Properties savedSettings() throws IOException {
		Properties settings = new Properties();
		// Headless preferences are saved as an XML properties file; this throws while no Settings
		// file has been written.
		try (InputStream in = new FileInputStream(new File(PREFS, "Settings"))) {
			settings.loadFromXML(in);
		}
		return settings;
	}
}
