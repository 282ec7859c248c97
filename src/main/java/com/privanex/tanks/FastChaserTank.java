/*
 * A ChaserTank variant whose health, speed, damage, chase range, reload delay and shot speed all
 * come from MainActivity's fast-chaser settings. Its explode flags a special kill, runs the
 * ChaserTank explosion with its sound, returns the tank to its pool, and adds 40 to the score when
 * health is at or below zero.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class FastChaserTank extends ChaserTank {
	final MainActivity owner2;

	public FastChaserTank(MainActivity paramMainActivity, float x, float y, VertexBufferObjectManager vbo) {
		super(paramMainActivity, vbo);
		this.owner2 = paramMainActivity;
		this.health = paramMainActivity.fastChaserTankHealth;
		this.maxHealth = paramMainActivity.fastChaserTankHealth;
		setColor(0.0F, 1.0F, 1.0F);
		this.moveSpeed = paramMainActivity.fastChaserTankSpeed;
		this.damage = paramMainActivity.fastChaserTankDamage;
		this.chaseRange = paramMainActivity.fastChaserTankChaseRange;
		this.deathFrameDelay = paramMainActivity.fastChaserTankDeathFrameDelay;
		this.chaseSpeed = paramMainActivity.fastChaserTankShotSpeed;
		this.scoreValue = 70.0F;
	}

	@Override
	public final void explode() {
		this.owner2.specialEnemyKilled = true;
		super.explode();
		MainActivity.releaseFastChaserTank(this.owner2, this);
		if (this.health <= 0.0F) {
			MainActivity localMainActivity = this.owner2;
			localMainActivity.score = (40 + localMainActivity.score);
		}
	}
}
