package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class HeavyTank extends HelicopterSprite {
	final MainActivity owner;

	/**
	 * Health, speed, damage and chase range come from MainActivity. The x and y arguments are
	 * not used.
	 */
	public HeavyTank(MainActivity paramMainActivity, float x, float y, VertexBufferObjectManager vbo) {
		super(paramMainActivity, vbo);
		this.owner = paramMainActivity;
		this.health = paramMainActivity.heavyTankHealth;
		this.maxHealth = paramMainActivity.heavyTankHealth;
		setColor(1.0F, 1.0F, 0.0F);
		this.moveSpeed = paramMainActivity.heavyTankSpeed;
		this.damage = paramMainActivity.heavyTankMultiplier;
		this.chaseRange = paramMainActivity.heavyTankChaseRange;
		this.scoreValue = 23.0F;
	}

	@Override
	public final void explode() {
		// The base explode runs before the tank is released.
		super.explode();
		MainActivity.releaseHeavyTank(this.owner, this);
	}
}
