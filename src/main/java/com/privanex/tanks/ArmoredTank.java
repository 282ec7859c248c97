/*
 * An AimingEnemy tinted red that copies its health, speed, damage, aggro range and kamikaze health
 * from MainActivity settings, is worth 30 score, and goes back through releaseArmoredTank after
 * exploding.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ArmoredTank extends AimingEnemy {
	
	final MainActivity activity;

    public ArmoredTank(final MainActivity activity0, final float pX, final float pY, final VertexBufferObjectManager pVertexBufferObjectManager)	{
    		super(activity0, pVertexBufferObjectManager);
    		this.activity = activity0;
    		// Starts at full health, since both fields get the same setting.
    		this.maxHealth = this.health = activity0.armoredTankHealth;
    		this.setColor(1, 0, 0);
    		this.moveSpeed = activity0.armoredTankSpeed;
    		this.damage = activity0.armoredTankDamage;
    		this.aggroRange = activity0.armoredTankAggroRange;
    		
    		this.scoreValue = 30.0F;
    		// Kamikaze health comes from the activity settings, alongside aggro range. Reward is
    		// fixed at 30.
    		this.kamikazeHealth = activity0.armoredTankKamikazeHealth;
    	}

    public final void explode()	{
		// The inherited explode runs first, then the tank is handed back for reuse.
		super.explode();
		MainActivity.releaseArmoredTank(this.activity, this);
	}
}
