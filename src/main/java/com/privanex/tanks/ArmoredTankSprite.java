package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Armored turret tank worth 11 points. Its health, speed, damage and aggro range come
 * from the activity.
 */
public final class ArmoredTankSprite extends TurretEnemy {

	final MainActivity activity;

	public ArmoredTankSprite(MainActivity mContext, final float pX, final float pY, 
			final VertexBufferObjectManager pVBO) {
		super(mContext, pVBO);
		activity = mContext;

		maxHealth = health = activity.armoredTank2Health;
		setColor(1f, 1f, 0f);
		moveSpeed = activity.armoredTankSpeed;
		damage = activity.armoredTankMultiplier;
		aggroRange = activity.armoredTankAggroRange;
		scoreValue = 11f;
	}

	@Override
	public final void explode() {
		// The base explosion runs first, then the activity handles this tank's death.
		super.explode();
		MainActivity.onArmoredTankExploded(activity, ArmoredTankSprite.this);
	}
}
