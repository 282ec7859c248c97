/*
 * A cyan variant of ChaserTank2 that takes its health, speed, damage, range and fire delay from
 * the activity's chaserScoreTank settings and is worth 90 points.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ChaserScoreTank extends ChaserTank2 {

	final MainActivity activity12;

	public ChaserScoreTank(final MainActivity activity, final float pX, final float pY, final VertexBufferObjectManager vbo) {
		super(	activity, vbo);
		this.activity12 = activity;

		// maxHealth and health start equal, so the tank spawns at full health.
		maxHealth = this.health = activity.chaserScoreTankHealth;
		this.setColor(0, 1,1);
		moveSpeed = activity.chaserScoreTankSpeed;
		damage = activity.chaserScoreTankDamage;
		range = activity.chaserScoreTankRange;
		fireDelay = activity.chaserScoreTankFireDelay;
		scoreValue = 90;
	}

	@Override
	public final void explode() {

		// enemyDestroyed is set before the base explosion and sound run, and the activity is
		// notified only after them.
		activity12.enemyDestroyed = true;
		super.explode();
		MainActivity.onChaserScoreTankExploded(activity12, this);
		// 50 points on top only when health has reached zero or below.
		if (health <= 0) activity12.score += 50;
	}

}
