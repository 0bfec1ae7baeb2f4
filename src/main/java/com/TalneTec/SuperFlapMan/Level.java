/*
 * Reads data/Levels.txt one fixed-width row per loadFenceVars call into fields that Fence's
 * constructor reads. Rows whose startx is 2, 3 or 4 add mushrooms or enemies and then read on;
 * startx 1 sets the winning state.
 */
package com.TalneTec.SuperFlapMan;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class Level {

	BufferedReader in = null;
	World world;
	public float nextx;
	Reader reader;
	int startx, y1, y2, fenceMove, moveArg, roze, rotate;
	String line;

	public Level(World _world) throws IOException {

		world = _world;
		nextx = 0;

try {
		
		FileHandle file =Gdx.files.internal("data/Levels.txt");
		reader = file.reader();
		in = new BufferedReader(reader);

	} catch (NumberFormatException e) {
	}

}

	public boolean loadFenceVars() {
		try {
			// Fence's constructor calls this as each fence is built, so each row is read once, in
			// order.
			line = in.readLine();
		} catch (NumberFormatException | IOException e1) {
			return false;
		}


		if (line != null) {

			// Columns: 0–2 startx, 3–5 y1, 6–8 y2, 9–10 move, 11–13 moveArg, 14 roze, 15 rotate.
			// For example, "1201504000104010" is x 120, gap 150–400, move 1 by 40, roze under and
			// no tilt.
			startx = Integer.parseInt(line.substring(0, 3));
			// read horizontal start locationt
			y1 = Integer.parseInt(line.substring(3, 6));
			// read vertictal up position
			y2 = Integer.parseInt(line.substring(6, 9));
			// read vertictal up position
			fenceMove = Integer.parseInt(line.substring(9, 11));
			// read fence move method
			moveArg = Integer.parseInt(line.substring(11, 14));
			// read numeric fence move argument
			roze = Integer.parseInt(line.substring(14, 15));
			rotate = Integer.parseInt(line.substring(15, 16));

			// add New mashroom
			if (startx == 2 || startx == 3) {
				world.addMashrom(startx, y1, y2);
				// Recurses so the fields end on a fence row; it returns true even if that read
				// hits the end, which leaves the previous row's values in place.
				loadFenceVars();
			}

			// finish the level
			else if (startx == 1) {
			
				// No further row is read, so the caller still sees this row's values.
				GameState.setWinning();

			}


			// add New Enemy
			else if (startx == 4) {
				world.addEnemy(y1,fenceMove,y2,moveArg);
				loadFenceVars();
			}
			return true;

		}

		else {
			return false;
		}

	}

	public void closeLevel() {
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
