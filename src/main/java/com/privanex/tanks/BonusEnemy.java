/*
 * An EnemyTank variant tinted cyan whose health, speed, damage and frame timing are read from
 * MainActivity's bonus-enemy settings, with a scoreValue of 60.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BonusEnemy extends EnemyTank {
	final MainActivity owner;

	/**
	 * The x and y arguments are not used.
	 */
	public BonusEnemy(MainActivity paramMainActivity, float x, float y, VertexBufferObjectManager vbo) {
		super(paramMainActivity, vbo);
		this.owner = paramMainActivity;
		this.health = paramMainActivity.bonusEnemyHealth;
		this.maxHealth = paramMainActivity.bonusEnemyHealth;
		setColor(0.0F, 1.0F, 1.0F);
		this.moveSpeed = paramMainActivity.bonusEnemySpeed;
		this.damage = paramMainActivity.bonusEnemyDamage;
		this.frameDuration = paramMainActivity.bonusEnemyFrameDuration;
		this.scoreValue = 60.0F;
	}

	@Override
	public final void explode() {
		// The special-kill flag is set before the base explosion runs and whether or not the tank
		// was killed.
		this.owner.specialEnemyKilled = true;
		super.explode();
		MainActivity.releaseBonusEnemy(this.owner, this);
		// Only a real kill, with health at or below zero, adds the extra 35 points.
		if (this.health <= 0.0F) {
			MainActivity localMainActivity = this.owner;
			localMainActivity.score = (35 + localMainActivity.score);
		}
	}
}
