/*
 * Draws a string as glyph images: each character names an atlas region, drawn 16 by 22 with a
 * 10-unit step from x, so neighbouring glyphs overlap by 6. Calling toFront on each draw keeps the
 * text above sibling actors.
 */
package com.TalneTec.SuperFlapMan;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Text extends Actor{
public String string;
public int x, y,tmp;

	public Text(int _x, int _y){
	x = _x; 
	y = _y;
    }
	
	public void updateScore(String _string){
	 string = _string;	
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {

		tmp = x;
		int len = string.length();
		// Draw each character using its atlas region
		for(int i=0; i<len; i++){
			char c  = string.charAt(i);
			batch.draw(Assets.objectsAtlas.findRegion(""+c), tmp, y, 16f, 22f);
			tmp+=10;
		}
		toFront();
	}
	

}
