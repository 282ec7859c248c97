package com.privanex.tanks;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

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

	/**
	 * Readies the field for the next round: the tank stands still in the middle of the map, facing
	 * up, and the bonus items of the last round are gone.
	 */
	void prepareLevel() {
		final float x = MainActivity.mapWidth / 2.0f;
		final float y = MainActivity.mapHeight / 2.0f;
		final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		activity.moveX = 0.0f;
		activity.moveY = 0.0f;
		activity.tankBody.setLinearVelocity(0.0f, 0.0f);
		activity.tankBody.setTransform(x / ratio, y / ratio, 0.0f);
		activity.playerTank.setPosition(x - activity.tankWidth / 2.0f, y - activity.tankHeight / 2.0f);
		activity.playerTank.setRotation(0.0f);
		activity.playerTank.turret.setPosition(activity.playerTank.getX(), activity.playerTank.getY());
		activity.tankCenterX = x;
		activity.tankCenterY = y;
		for (final Object bonus : new ArrayList<Object>(activity.bonusItems)) {
			MainActivity.removeBonusItem(activity, (BonusItem) bonus);
		}
	}
}
