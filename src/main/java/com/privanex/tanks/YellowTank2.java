/*
 * A yellow HomingEnemy worth 8 points. It uses yellowTank2Health for health but the shared
 * yellowTank speed and multiplier values for speed and damage. On explode it runs the base
 * explosion first, then notifies the activity through onYellowTankExploded.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class YellowTank2 extends HomingEnemy {

	final MainActivity activity11;

	public YellowTank2(MainActivity activity, final float pX, final float pY, final VertexBufferObjectManager vbo) {
		super(activity, vbo);
		this.activity11 = activity;

		maxHealth = this.health = activity.yellowTank2Health;
		this.setColor(1, 1, 0);
		moveSpeed = activity.yellowTankSpeed;
		damage = activity.yellowTankMultiplier;
		scoreValue = 8;
	}

	@Override
	public final void explode() {

		super.explode();
		MainActivity.onYellowTankExploded(activity11, this);

	}

}
