/*
 * A chaser enemy that splits when it explodes. While its phase is above zero and spawns remain, it
 * spawns two pooled copies with one phase less at its own position. Only an explosion that leaves
 * phase at zero counts as a kill.
 */
package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SplittingSprite extends ChaserEnemy {

	final MainActivity activity;
	
	public SplittingSprite(MainActivity activity, float pX, float pY,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(activity, vertexBufferObjectManager);
		this.activity = activity;
		maxHealth = health = activity.chaserEnemyHealth;
		setColor(0.0f, 1.0f, 1.0f);
		moveSpeed = activity.chaserEnemySpeed;
		damage = activity.chaserEnemyDamage;
		phase = 4;
		scoreValue = 50f;
	}

	@Override
	public final void explode() {
		
		// split into two smaller copies at the current position
		if (phase > 0) {
		// No split takes place when remainingSpawns is 0. Phase then stays above zero, so there is
		// no kill and no coins.
		if (activity.remainingSpawns > 0) {
			// Phase drops before the children copy it. For example, a sprite at phase 2 produces
			// two children at phase 1.
			phase--;
			SplittingSprite sprite1 = MainActivity.obtainChaserEnemy(activity);
			sprite1.phase = phase;
			float x = getX();
			float y = getY();
			float angle = sprite1.body.getAngle();
			// Converts the pixel position to physics units at 32 pixels per unit. Both children
			// reuse this vector, which is recycled only after the second transform.
			Vector2 v = Vector2Pool.obtain(x/32, y/32);
			sprite1.body.setTransform(v, angle);
			activity.bombs.add(sprite1);
			
			SplittingSprite sprite2 = MainActivity.obtainChaserEnemy(activity);
			sprite2.phase = phase;
			sprite2.body.setTransform(v, angle);
			Vector2Pool.recycle(v);
			activity.bombs.add(sprite2);
		}
		}
		// Checked after any split. A phase-1 sprite that splits drops to 0 and pays 30 coins, as
		// does a phase-0 sprite, which never splits.
		if (phase == 0) {
		activity.enemyKilled = true;
		if (health <= 0)
			activity.coins += 30;
		}
		super.explode();
		MainActivity.recycleChaserEnemy(activity, this);
	}

	@Override
	public final void reset() {
		super.reset();
		// A sprite reused from the pool restarts at phase 3, after the base reset.
		phase = 3;
	}
}
