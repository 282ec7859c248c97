/*
 * A red ChaserTank2 whose health, speed, damage and range come from MainActivity's heavy tank
 * settings. It is worth 27 score and returns through releaseHeavyTank2 after its inherited
 * explode.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class HeavyTank2 extends ChaserTank2 {

	final MainActivity activity7;

	public HeavyTank2(final MainActivity activity0, final float pX, final float pY, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(activity0, pVertexBufferObjectManager);
		this.activity7 = activity0;
    		// Starts at full health, with both set from heavyTankHealth.
    		this.maxHealth = this.health = activity0.heavyTankHealth;
		this.setColor(1, 0, 0);
    		this.moveSpeed = activity0.heavyTankSpeed;
    		this.damage = activity0.heavyTankDamage;
    		this.range = activity0.heavyTankRange;
    		this.scoreValue = 27.0F;
    }

	public final void explode() {
		super.explode();
		// Release comes after the inherited explode.
		MainActivity.releaseHeavyTank2(this.activity7, this);
	}
}
