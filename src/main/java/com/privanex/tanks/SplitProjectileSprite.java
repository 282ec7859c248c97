/*
 * Red chaser enemy that starts at phase 3. Each time it explodes while its phase is above 0 and
 * spawns remain, it places two copies one phase lower at its own position and adds them to bombs.
 * It then explodes and returns to its pool. reset() restores phase 3.
 */
package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SplitProjectileSprite extends ChaserEnemy {

	final MainActivity activity;
	
	public SplitProjectileSprite(final MainActivity aActivity,
			float pX,
			float pY,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(aActivity, vertexBufferObjectManager);
		activity = aActivity;
		scoreValue = activity.splitProjectileValue;
        setColor(1.0f, 0.0f, 0.0f);
		maxHealth = activity.splitProjectileMaxHealth;
		health = activity.splitProjectileHealth;
		phase = 3;
		moveSpeed = 15.0f;
    }

	@Override
	public void explode() {
		// The phase is read before the decrement below, so the check uses this sprite's current
		// phase.
		final int mainPhase = phase;
		// split into two smaller copies while phases remain
		if (mainPhase > 0 &&
				activity.remainingSpawns > 0)
		{
			// Lowering this sprite's phase first gives both children the reduced value. Starting
			// from 3, children get 2, grandchildren 1, and so on, so one sprite yields at most 2 +
			// 4 + 8 = 14 descendants.
			phase--;
			
			final SplitProjectileSprite sp1 = MainActivity.obtainSplitProjectile(activity);
			sp1.phase = phase;
			
			final float pX = this.getX();
            final float pY = this.getY();
            // The rotation comes from sp1's own body, and both children use it.
            final float rot = sp1.body.getAngle();
            
			// Divides the top-left pixel position by 32 to get body coordinates: (320, 160)
			// becomes (10, 5).
			final Vector2 pos = Vector2Pool.obtain(pX/32.0f, pY/32.0f);
			sp1.body.setTransform(pos, rot);
			activity.bombs.add(sp1);
			
			final SplitProjectileSprite sp2 = MainActivity.obtainSplitProjectile(activity);
			sp2.phase = phase;
			sp2.body.setTransform(pos, rot);
			// The pooled vector goes back to the pool only after both setTransform calls have used
			// it.
			Vector2Pool.recycle(pos);
			activity.bombs.add(sp2);
		}
		// The base explosion runs after any children exist, and this sprite is recycled last.
		super.explode();
		MainActivity.recycleSplitProjectile(activity, this);
	}

	@Override
	public void reset() {
		super.reset();
		phase = 3;
	}
}
