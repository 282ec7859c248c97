/*
 * A homing missile that moves by the velocity its fields hold and blows up when it comes within a
 * 50-unit box of its target. On detonation it releases itself and places an explosion centred on
 * the target. It damages every bomb the explosion sprite overlaps and spawns a spark at each one
 * hit. It then explodes those at zero health or below and plays the explosion sound. Leaving the
 * map also releases it, and reset readies a pooled missile.
 */
package com.privanex.tanks;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

	public final class HomingMissile extends AnimatedSprite {
	
	final MainActivity activity;
	/**
	 * Velocity components are set from outside and only take effect at the next update.
	 */
	float velocityX = 0.0F;
	float velocityY = 0.0F;
	PhysicsHandler physics;
	/**
	 * Target point in scene coordinates, checked every frame.
	 */
	float targetX = 0.0F;
	float targetY = 0.0F;
	
    public HomingMissile(final MainActivity activity0, final float pX, final float pY, final VertexBufferObjectManager pVertexBufferObjectManager)	{
		super(pX, pY, activity0.missileWidth, activity0.missileHeight, activity0.missileRegion, pVertexBufferObjectManager);
		this.activity = activity0;
		this.physics = new PhysicsHandler(this);
		// Registering the handler is what turns the velocity into movement each frame.
		this.registerUpdateHandler(this.physics);
		// Rotation pivots on the centre, so turning the missile does not swing it off its path.
		this.setRotationCenter(activity0.missileWidth / 2, activity0.missileHeight / 2);
		// Cycles its frames every 100 ms for as long as it exists.
		super.animate(100);
		this.setZIndex(activity0.projectileZIndex);
		this.setCullingEnabled(true);
    }

    protected final void onManagedUpdate(final float pSecondsElapsed)	{
    		this.physics.setVelocity(this.velocityX, this.velocityY);
    		// Hit test is a 50-unit box on each axis, not a circle. Offsets of 40 and 40 still
    		// count as a hit.
    		// Close enough to the target: blow up and damage everything the explosion touches
    		if (Math.abs(this.getX() - this.targetX) < 50 && Math.abs(this.getY() - this.targetY) < 50)	{
    			MainActivity.releaseMissile(activity, this);
    			final Explosion explosion = MainActivity.obtainExplosion(activity);
    			// Centres the explosion on the target; with size 100 and target (400, 300) it is
    			// placed at (350, 250).
    			explosion.setPosition(this.targetX - activity.explosionSize / 2, this.targetY - activity.explosionSize / 2);
			// Four 50 ms frames, 0 to 3, played once; the listener returns the explosion when
			// done.
			explosion.animate(new long[] {
    				50, 50, 50, 50
    			}, 0, 3, false, explosion.listener);
    			// Objects at zero health or below are collected and exploded after the loop.
    			// explode() changes bombs, and changing it mid-iteration would break the
    			// iterator.
    			ArrayList arraylist = new ArrayList();
    			Iterator iterator = explosion.activity.bombs.iterator();
    			while (iterator.hasNext()) {
      				Bomb worldobject = (Bomb) iterator.next();
      				// Overlap is tested against the explosion sprite, not the missile.
      				if (explosion.collidesWith(worldobject))	{
      					worldobject.health = worldobject.health - explosion.activity.explosionDamage;
      					if (worldobject.health <= 0.0f)
        					arraylist.add(worldobject);
      					// One spark per object hit, centred on it, even when the hit does not kill
      					// it.
      					final PhysicsSprite sparkseffect = MainActivity.createPhysicsSprite(explosion.activity);
      					sparkseffect.setPosition(worldobject.getX() + worldobject.getWidth() / 2, worldobject.getY() + worldobject.getHeight() / 2);
      					sparkseffect.lastShotTime = explosion.activity.currentTime;
      				}
      			}
    			iterator = arraylist.iterator();
      			while (iterator.hasNext()) {
      				Bomb worldobject2 = (Bomb) iterator.next();
      				// Objects already recycled have updates ignored; skipping them stops a second
      				// explode on the same object.
      				if (!worldobject2.isIgnoreUpdate())
        				worldobject2.explode();
      			}
    			// Sound plays only when it is loaded and sound is on.
    			if (activity.explosionSound != null && activity.soundEnabled)
      				activity.explosionSound.play();
    		}
    		// Outside the map on either axis, the missile is released without exploding.
    		if (this.getY() < 0.0f || this.getX() < 0.0f || this.getX() > MainActivity.mapWidth || this.getY() > MainActivity.mapHeight)
    			MainActivity.releaseMissile(activity, this);
    		super.onManagedUpdate(pSecondsElapsed);
    }
    
    public final void reset()	{
    		// Centres the missile on the reset point and clears its velocity and target.
    		this.setPosition(this.activity.resetX - this.activity.missileWidth / 2, this.activity.resetY - this.activity.missileHeight / 2);
    		this.velocityX = 0.0F;
    		this.velocityY = 0.0F;
    		this.targetX = 0.0F;
    		this.targetY = 0.0F;
    		this.setIgnoreUpdate(false);
    		this.setVisible(true);
    }
}
