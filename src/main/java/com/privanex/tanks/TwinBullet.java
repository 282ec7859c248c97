/*
 * A ChaserEnemy variant that splits when destroyed. While phases remain and owner.remainingSpawns
 * is positive, explode places two pooled TwinBullets with one less phase at its own spot, then
 * returns itself to the pool. A bullet starting at phase 2 can therefore yield 2 and then 4 more,
 * seven in all.
 */
package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TwinBullet extends ChaserEnemy {
	final MainActivity owner;

	public TwinBullet(MainActivity mainActivity, float x, float y, VertexBufferObjectManager vbo) {
		super(mainActivity, vbo);
		this.owner = mainActivity;
		this.health = mainActivity.twinBulletHealth;
		this.maxHealth = mainActivity.twinBulletHealth;
		setColor(1.0F, 1.0F, 0.0F);
		this.moveSpeed = mainActivity.twinBulletSpeed;
		this.damage = mainActivity.twinBulletDamage;
		this.phase = 2;
		this.scoreValue = 14.0F;
	}

	@Override
	public final void explode() {
		// Splits into two smaller bullets at the current position while phases remain
		if ((this.phase > 0) && (this.owner.remainingSpawns > 0)) {
			this.phase -= 1;
			TwinBullet localTwinBullet1 = MainActivity.obtainTwinBullet(this.owner);
			localTwinBullet1.phase = this.phase;
			float x = getX();
			float y = getY();
			// The new bullet keeps its own body angle; only its position is moved.
			float rotation = localTwinBullet1.body.getAngle();
			// Box2D bodies work in meters, so pixels are divided by AndEngine's default 32 pixels
			// per meter; for example, x = 320 becomes 10.
			Vector2 v = Vector2Pool.obtain(x / 32.0F, y / 32.0F);
			localTwinBullet1.body.setTransform(v, rotation);
			this.owner.bombs.add(localTwinBullet1);
			TwinBullet localTwinBullet2 = MainActivity.obtainTwinBullet(this.owner);
			localTwinBullet2.phase = this.phase;
			// The same pooled vector is reused before it is recycled, so both children start on
			// the same point.
			localTwinBullet2.body.setTransform(v, rotation);
			Vector2Pool.recycle(v);
			this.owner.bombs.add(localTwinBullet2);
		}
		super.explode();
		MainActivity.releaseTwinBullet(this.owner, this);
	}

	@Override
	public final void reset() {
		// super.reset runs first, then phase returns to 2 so that a reused bullet can split again.
		super.reset();
		this.phase = 2;
	}
}
