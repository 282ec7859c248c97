package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Yellow chaser tank worth 20 points. Its health, speed, damage and chase range come
 * from the activity.
 */
public final class YellowTankSprite extends ChaserTank {

	final MainActivity activity;

	public YellowTankSprite(MainActivity mContext, final float pX, final float pY, final VertexBufferObjectManager pVBO) {
		super(mContext, pVBO);
		activity = mContext;

		maxHealth = health = activity.yellowTank2Health;
		setColor(1f, 1f, 0f);
		moveSpeed = activity.yellowTankSpeed;
		damage = activity.yellowTankMultiplier;
		chaseRange = activity.yellowTankChaseRange;
		scoreValue = 20f;
	}

	@Override
	public final void explode() {
		// The base explosion runs first, then the activity reacts to this tank's death.
		super.explode();
		MainActivity.onYellowTankExploded(activity, YellowTankSprite.this);
	}
}
