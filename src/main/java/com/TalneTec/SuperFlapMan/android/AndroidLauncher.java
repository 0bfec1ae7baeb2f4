/*
 * Android entry activity. It makes the window full screen with the screen kept on, sets up ads,
 * then starts the libGDX game with itself as the IActivityRequestHandler. The game asks for ads
 * through showAds, which posts an empty message to a Handler whose handleMessage calls
 * Advertize.handle_Message.
 */
package com.TalneTec.SuperFlapMan.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.TalneTec.SuperFlapMan.IActivityRequestHandler;
import com.TalneTec.SuperFlapMan.SuperFlapMan;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler
{
	// Show Ad Handler
    protected Handler handler = new Handler()
    {
        // The no-argument Handler binds to the looper of the thread that constructs the activity,
        // so ad calls run there rather than on the game's render thread.
        @Override
        public void handleMessage(Message msg)
        {
        	Advertize.handle_Message();
        }           
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);       
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                
        // Ads are set up before initialize, so the static interstitials exist before the game can
        // call showAds.
        Advertize.LoadSDks(this);
                
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        initialize(new SuperFlapMan(this), config);
    }

    @Override
    public void onResume() {
        super.onResume();
               
    }
    

    @Override
    public void showAds() {
    	handler.sendEmptyMessage(0);
    }
}
