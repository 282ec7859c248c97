/*
 * The player's bullet, a pooled sprite moved by its PhysicsHandler. Each frame it recycles itself
 * if it has left the map or strayed too far from the tank. reset() re-centres it on the tank and
 * clears velocity, the spent flag and damage.
 */
package com.privanex.tanks;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ProjectileSprite extends Sprite {
	float velocityX = 0.0f;
    float velocityY = 0.0f;
    PhysicsHandler physicsHandler;
    /**
     * Set to true just before the projectile goes back to the pool; reset() clears it again.
     */
    boolean spent = false;
    float damage = 1.0f;
    final MainActivity activity;
    
    public ProjectileSprite(final MainActivity activity, final float pX,
			final float pY,
			VertexBufferObjectManager vertexBufferObjectManager)  {
		super(pX, pY, activity.projectileSize, activity.projectileSize, activity.projectileTextureRegion, vertexBufferObjectManager);
		this.activity = activity;
		registerUpdateHandler(physicsHandler = new PhysicsHandler( this ));

	    setRotationCenter(activity.projectileSize/2, activity.projectileSize/2);
	    this.setZIndex(activity.spriteLayer);
	    this.setCullingEnabled(true);
	}
	
	@Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
			//if outside of screen bounds, mark for delete
		final float positionX = getX();
		final float positionY = getY();

		// Out of bounds means off the map on any side, or more than 800 horizontally or 480
		// vertically from the tank centre. For example, with the tank at x 1000, a bullet at x 150
		// is 850 away and gets recycled.
		if (positionY < 0 || positionX < 0
				|| positionX > MainActivity.mapWidth || positionY > MainActivity.mapHeight
				|| Math.abs(activity.tankCenterX - positionX) > 800
				|| Math.abs(activity.tankCenterY - positionY) > 480) {
			spent = true;
			MainActivity.recycleProjectile(activity, this);
		}
			
			// The base update runs on every frame, including one where the projectile has just
			// been recycled.
			super.onManagedUpdate(pSecondsElapsed);
    }

	@Override
    public void reset()
    {
    	// Centres the bullet on the tank. With projectileSize 8 and the tank at (100, 50), it is
    	// placed at (96, 46).
    	setPosition(activity.tankCenterX - activity.projectileSize/2.0f, activity.tankCenterY - activity.projectileSize/2.0f);
        velocityX = 0.0f;
        velocityY = 0.0f;
        spent = false;
        damage = 1.0f;
        setIgnoreUpdate(false);
        setVisible(true);
    }

}
