/*
 * Enemy sprite that, on each onHit call, turns to face the player tank and sets its physics
 * velocity toward the tank's center. While it touches the player and is ready, it plays a one-shot
 * attack animation on frames 4 to 7, damages the player and clears ready and alive. The
 * AttackingEnemyAnimationListener built in the constructor sets both flags back and restarts the
 * looping frames 0 to 3 when that attack ends, so hits are spaced by the attack animation's
 * length.
 */
package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AttackingEnemy extends Bomb {
	
	final MainActivity activity;
	AnimatedSprite.IAnimationListener animationListener;
	long animationDelay;

	public AttackingEnemy(MainActivity mContext, final VertexBufferObjectManager pVBO) {
		super(mContext, -200f, -200f, mContext.attackingEnemyWidth, 
			mContext.attackingEnemyHeight, mContext.attackingEnemyRegion, pVBO);
		activity = mContext;
		
		// Duration in milliseconds of the last attack frame, so it sets how long the attack pose
		// holds before the listener rearms the enemy.
		animationDelay = activity.attackingEnemyAnimationDelay;
		
		final long duration0[] = { 100, 100, 100, 100 };
		animate(duration0, 0, 3, true);
		
		width = activity.attackingEnemyWidth;
		height = activity.attackingEnemyHeight;
		size = height;
		
		animationListener = new AttackingEnemyAnimationListener(AttackingEnemy.this);
	}
	
	@Override
	public void explode() {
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
		// The angle points from the tank center to this enemy's center; with the enemy 10 px right
		// of the tank, dx is 10, dy is 0, the angle is 0 and the velocity is (-moveSpeed, 0),
		// toward the tank.
		float bulletAngle = (float) Math.atan2(dy, dx);
		angleFromPlayer = bulletAngle;
		setRotation((float) (bulletAngle * 180 / Math.PI + 90));
		final double negatedSpeedX = -moveSpeed;
		final double xSpeed0 = negatedSpeedX * Math.cos(angleFromPlayer);
		elapsed = (float) xSpeed0;
		final double negatedSpeedY = -moveSpeed;
		final double ySpeed0 = negatedSpeedY * Math.sin(angleFromPlayer);
		final Vector2 bulletVector = Vector2Pool.obtain(elapsed, (float) ySpeed0);// vector for bullet
		body.setLinearVelocity(bulletVector);
		Vector2Pool.recycle(bulletVector);
		if(collidesWith(activity.playerTank)) {
			// ready stays false until the attack animation finishes, so overlapping the player on
			// many calls deals damage only once per attack.
			if(ready){
				ready = false;
				alive = false;
				// Non-looping, so onAnimationFinished fires and the listener can rearm the enemy.
				final long duration0[] = { 100, 100, 100, animationDelay };
				animate(duration0, 4, 7, false, animationListener);
				activity.damagePlayer(damage);
				if(activity.hitSound != null) {
				if (activity.soundEnabled) {
					activity.hitSound.play();
				}
				}
			}
		}
	}

	@Override
	public final void reset() {
		final long duration0[] = { 100, 100, 100, 100 };
		animate(duration0, 0, 3, true);
		// Restores the looping frames before the Bomb reset, undoing an attack animation that was
		// cut short by recycling.
		super.reset();
	}

}
