/*
 * Game entry point: fixes the virtual screen at 480 wide and 320 high (360 if ASPECT_RATIO is 0),
 * stores the platform handler statically, and on create loads Assets before building the main
 * menu, whose constructor reads them.
 */
package com.TalneTec.SuperFlapMan;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;

public class SuperFlapMan extends Game implements ApplicationListener {
	
	public static final int ASPECT_RATIO = 1;
	public static final int WIDTH =480 , HEIGHT = (ASPECT_RATIO==0?360:320);
public static IActivityRequestHandler myRequestHandler;
	public SuperFlapMan(IActivityRequestHandler handler){
	myRequestHandler = handler;
		
}
@Override
	public void create() {		
	Assets.load();      
	mmScr = new MainMenuScreen(this);
     setScreen(mmScr);
	}

	@Override
	public void dispose() {
		Assets.dispose();
		mmScr.dispose();
	}
	
	
	public MainMenuScreen mmScr;
	}
