/*
 * An attacking enemy tinted cyan that takes its health, speed, damage and animation delay from the
 * activity, and is worth 20 score.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BonusSprite extends AttackingEnemy {

	final MainActivity activity10;
	
	public BonusSprite (MainActivity activity, float pX, float pY, 
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(activity, vertexBufferObjectManager);
		this.activity10 = activity;
		maxHealth = health = activity.attackingEnemyHealth;
						
		setColor(0.0f, 1.0f, 1.0f);
		moveSpeed = activity.attackingEnemySpeed;
		damage = activity.attackingEnemyDamage;
		animationDelay = activity.attackingEnemyAnimationDelay;
		scoreValue = 20f;
	}

	@Override
	public final void explode() {
		// The kill flag is set before the base explosion runs and the sprite is recycled.
		activity10.enemyKilled = true;
		super.explode();
		MainActivity.recycleAttackingEnemy(activity10, this);
		// Coins are checked after recycling, which does not reset health. So 15 coins come only
		// when health was used up, and not from an explosion with health left.
		if (health <= 0) 
			activity10.coins += 15;
	}
}
