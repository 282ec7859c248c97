package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Plain shooter tank worth 2 points. Its health, speed and damage come from the
 * activity.
 */
public final class PlainTankSprite extends ShooterEnemy {

	final MainActivity activity;

	public PlainTankSprite(MainActivity mContext, final float pX, final float pY, final VertexBufferObjectManager pVBO) {
		super(mContext, pVBO);
		activity = mContext;

		maxHealth = health = activity.plainTankHealth;
		setColor(1f, 1f, 0f);
		moveSpeed = activity.plainTankSpeed;
		damage = activity.plainTankDamage;
		scoreValue = 2f;
	}

	@Override
	public final void explode() {
		// The base explosion runs first, then the activity is notified of this tank's death.
		super.explode();
		MainActivity.onPlainTankExploded(activity, PlainTankSprite.this);
	}
}
