/*
 * A red HelicopterSprite that takes health, speed, damage and chase range from MainActivity's red
 * helicopter settings. It is worth 24 score and returns through releaseRedHelicopter after
 * exploding.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RedHelicopter extends HelicopterSprite {

	final MainActivity activity;
	
	public RedHelicopter(final MainActivity activity0, final float pX, final float pY, final VertexBufferObjectManager pVertexBufferObjectManager)	{
		super(activity0, pVertexBufferObjectManager);
		this.activity = activity0;
		// Starts at full health, with health and maxHealth both set to the configured red
		// helicopter health.
		this.maxHealth = this.health = activity0.redHelicopterHealth;
		this.setColor(1, 0, 0);
		this.moveSpeed = activity0.redHelicopterSpeed;
		this.damage = activity0.redHelicopterDamage;
		this.chaseRange = activity0.redHelicopterChaseRange;
		// Logs each time an instance is constructed.
		MainActivity.logDebug("RED HELICOPTER");
		
		this.scoreValue = 24.0F;
    	}

    	public final void explode()    	{
		super.explode();
		// Release follows the inherited explode.
		MainActivity.releaseRedHelicopter(this.activity, this);
    	}
}
