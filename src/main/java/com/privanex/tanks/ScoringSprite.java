/*
 * A homing enemy tinted cyan that takes its health, speed and damage from the activity and is
 * worth 30 score.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ScoringSprite extends HomingEnemy {

	final MainActivity activity9;
	
	public ScoringSprite (MainActivity activity, float pX, float pY, VertexBufferObjectManager vertexBufferObjectManager) {
		super(activity, vertexBufferObjectManager);
		this.activity9 = activity;
		maxHealth = health = activity.homingEnemyHealth;
		
		setColor(0.0f, 1.0f, 1.0f);
		moveSpeed = activity.homingEnemySpeed;
		damage = activity.homingEnemyDamage;
		scoreValue = 30f;
	}

	@Override
	public final void explode() {
		// The kill flag is set before the base explosion runs and the sprite goes back to the
		// homing pool.
		activity9.enemyKilled = true;
		super.explode();
		MainActivity.recycleHomingEnemy(activity9, this);
		// Health is not reset by recycling, so 20 coins come only when health was used up.
		if (health <= 0) 
			activity9.coins += 20;
	}
}
