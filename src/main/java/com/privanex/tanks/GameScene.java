package com.privanex.tanks;

import org.andengine.entity.scene.Scene;

public final class GameScene extends Scene {

	final MainActivity activity;
	
	/**
	 * The per-frame game loop and the touch handling are registered once, here.
	 */
	public GameScene(final MainActivity aActivity)
    {
		super();
    	activity = aActivity;
        // create the main update loop
        this.registerUpdateHandler( new GameUpdateHandler(this)
        );
        
        this.setOnSceneTouchListener( new SceneTouchListener(this) );
    }
	
}
