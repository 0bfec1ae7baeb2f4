/*
 * Global mutable game state (state, score, tries); setWinning and setGameOver switch the state,
 * call Assets.mute and play their sound if enabled.
 */
package com.TalneTec.SuperFlapMan;

public class GameState {

	public static State gamestate;
	public static int score;
	public static int tryies = 0;

	enum State {
		Running, GameOver, Ready, Winning
	};

	public static void setWinning() {

		gamestate = State.Winning;
		// Records the win and saves settings so it persists.
		Assets.winallgame = true;
		Assets.saveSettings();
		Assets.mute();
		if (Assets.sound_enabled)
			Assets.win.play();

	}

	public static void setGameOver() {

		Assets.mute();
		gamestate = State.GameOver;
		if (Assets.sound_enabled)

			Assets.gameover.play(0.2f);

	}

}
