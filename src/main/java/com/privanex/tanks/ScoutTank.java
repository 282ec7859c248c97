/*
 * A green-tinted HelicopterSprite whose health, speed, damage and chase range come from
 * MainActivity's scout tank settings. It is worth 22 score and returns through releaseScoutTank
 * after its inherited explode.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ScoutTank extends HelicopterSprite {

	final MainActivity activity;
	
	public ScoutTank(final MainActivity activity0, final float pX, final float pY, final VertexBufferObjectManager pVertexBufferObjectManager)	{
		super(activity0, pVertexBufferObjectManager);
		this.activity = activity0;
		this.maxHealth = this.health = activity0.scoutTankHealth;
		this.setColor(0.5F, 0.99F, 0);
		this.moveSpeed = activity0.scoutTankSpeed;
		this.damage = activity0.scoutTankDamage;
		this.chaseRange = activity0.scoutTankChaseRange;
		
		this.scoreValue = 22.0F;
    	}

    	public final void explode()    	{
		super.explode();
		MainActivity.releaseScoutTank(this.activity, this);
     	}
}
