/*
 * Enemy that, on each onHit, faces the player tank and sets its physics velocity toward the tank
 * center. It records contact with the player in collided and deals no damage there. When it
 * explodes, it takes a HomingEnemyBlast from the activity, places it and plays its four 50 ms
 * frames. The player is damaged at once if the blast overlaps the tank. Then the Bomb explosion
 * and the explosion sound run. reset adds the enemy to homingEnemies again.
 */
package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HomingEnemy extends Bomb {
	final MainActivity activity;
	/**
	 * Set only in onHit and cleared only in reset, so once true it stays true until the enemy is
	 * obtained again.
	 */
	boolean collided = false;

	public HomingEnemy(MainActivity mContext, final VertexBufferObjectManager pVBO) {
		super(mContext, -200f, -200f, mContext.homingEnemyWidth,
				mContext.homingEnemyHeight, mContext.homingEnemyRegion, pVBO);
		
		activity = mContext;
		
		final long duration0[] = { 100, 100, 100, 100 };
		animate(duration0, 0, 3, true);
		
		width = activity.homingEnemyWidth;
		height = activity.homingEnemyHeight;
		size = height;
	}
	
	@Override
	public void explode() {
		float x0 = getX();
		final float halfWidth = width / 2;
		final float fullWidth = width * 1.0f;
		// The net result is x minus half the width, which centers a blast of the enemy's size over
		// it; for example, an enemy at x 100 with width 40 places the blast at 100 + 20 - 40 = 80.
		x0 = x0 + halfWidth - fullWidth;
		float y0 = getY();
		final float halfHeight = height / 2;
		final float fullHeight = height * 1.0f;
		y0 = y0 + halfHeight - fullHeight;
		final HomingEnemyBlast blast = MainActivity.obtainHomingEnemyBlast(activity);
		blast.setPosition(x0,	y0);
		// The damage is read before super.explode(), so the damage uses this enemy's value.
		final float blastDamage = damage;
		final long duration0[] = { 50, 50, 50, 50 };
		blast.animate(duration0, 0, 3, false, blast.animationListener);
		final MainActivity blastActivity = blast.activity;
		// Overlap is tested once, when the blast starts, and not again while it animates.
		if(blast.collidesWith(blastActivity.playerTank)) {
			blastActivity.damagePlayer(blastDamage);
		}
		super.explode();
		if (activity.soundEnabled) {
			if(activity.explosionSound != null) {
				activity.explosionSound.play();
			}
		}
	}

	@Override
	public final void onHit() {
		final float y0 = getY();
		final float halfHeight = height / 2;
		float dy = y0 + halfHeight;
		dy -= activity.tankCenterY;
		final float x0 = getX();
		final float halfWidth = width / 2;
		float dx = x0 + halfWidth;
		dx -= activity.tankCenterX;
		float bulletAngle = (float) Math.atan2(dy, dx);
		angleFromPlayer = bulletAngle;
		setRotation((float) (bulletAngle * 180 / Math.PI + 90));
		// Negating the speed makes the enemy move toward the player. With the player straight to
		// the left, the angle is 0 and the velocity is (-moveSpeed, 0).
		final double negatedSpeedX = -moveSpeed;
		final double xSpeed0 = negatedSpeedX * Math.cos(angleFromPlayer);
		elapsed = (float) xSpeed0;
		final double negatedSpeedY = -moveSpeed;
		final double ySpeed0 = negatedSpeedY * Math.sin(angleFromPlayer);
		final Vector2 bulletVector = Vector2Pool.obtain(elapsed, (float) ySpeed0);// vector for bullet
		body.setLinearVelocity(bulletVector);
		Vector2Pool.recycle(bulletVector);
		final MainActivity activity = this.activity;
		if(collidesWith(activity.playerTank)) {
			collided = true;
		}
	}
	
	@Override
	public final void reset() {
		// Each obtain adds this enemy to homingEnemies again and clears the collision flag.
		this.activity.homingEnemies.add(this);
		collided = false;
		final long duration0[] = { 100, 100, 100, 100 };
		animate(duration0, 0, 3, true);
		super.reset();
	}

}
