/*
 * A cyan HelicopterSprite variant that takes its health, speed, damage, chase range and frame
 * duration from the activity's scoreTank settings and is worth 80 points.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ScoreTank extends HelicopterSprite {

	final MainActivity activity;

	public ScoreTank(MainActivity activity, final float pX, final float pY, final VertexBufferObjectManager vbo) {
		super(activity, vbo);
		this.activity = activity;

		maxHealth = this.health = activity.scoreTankHealth;
		this.setColor(0, 1, 1);
		moveSpeed = activity.scoreTankSpeed;
		damage = activity.scoreTankDamage;
		chaseRange = activity.scoreTankChaseRange;
		frameDuration = activity.scoreTankFrameDuration;
		scoreValue = 80;
	}

	@Override
	public final void explode() {
		// enemyDestroyed is set before the base explosion runs, and the activity is notified
		// through onScoreTankExploded after it.
		activity.enemyDestroyed = true;
		super.explode();
		MainActivity.onScoreTankExploded(activity, this);
		// 45 points on top only when health has reached zero or below.
		if (health <= 0) activity.score += 45;
	}

}
