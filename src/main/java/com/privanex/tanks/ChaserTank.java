/*
 * An enemy that drives straight at the player tank and, once inside chaseRange, stops and fires
 * one Projectile at the player. onHit both steers and fires. Firing clears ready and alive and
 * plays frames 8 to 10. When that animation ends, TankAnimListener sets both flags back and
 * restarts the looping drive animation, so the last frame's deathFrameDelay works as the reload
 * time.
 */
package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ChaserTank extends Bomb {
	long deathFrameDelay;
	IAnimationListener deathAnimListener;
	/**
	 * Distance from the player at which the tank stops driving and may fire; 100 unless a subclass
	 * overrides it.
	 */
	float chaseRange;
	final MainActivity owner;
	/**
	 * Speed given to the projectiles this tank fires, not to its own movement.
	 */
	float chaseSpeed;

	public ChaserTank(MainActivity mainActivity, VertexBufferObjectManager vbo) {
		// Starts parked off screen at -200, -200 and loops frames 0 to 7 at 100 ms each.
		super(mainActivity, -200.0F, -200.0F, mainActivity.chaserTankWidth, mainActivity.chaserTankHeight, mainActivity.chaserTankTextureRegion, vbo);
		this.owner = mainActivity;
		this.deathFrameDelay = mainActivity.chaserTankDeathFrameDelay;
		this.chaseRange = 100.0F;
		this.chaseSpeed = mainActivity.chaserTankShotSpeed;
		animate(new long[] { 100L, 100L, 100L, 100L, 100L, 100L, 100L, 100L }, 0, 7, true);
		this.width = mainActivity.chaserTankWidth;
		this.height = mainActivity.chaserTankHeight;
		this.size = this.width;
		this.deathAnimListener = new TankAnimListener(this);
	}

	@Override
	public void explode() {
		super.explode();
		if ((this.owner.soundEnabled) && (this.owner.explosionSound != null)) {
			this.owner.explosionSound.play();
		}
	}

	@Override
	public final void onHit() {
		float x = getX();
		float y = getY();
		float height = y + this.height / 2.0F;
		float width = x + this.width / 2.0F;
		// Radian angle of the vector from the player's center to this tank's center; both the
		// sprite rotation and the velocity are derived from it.
		this.angleFromPlayer = ((float) Math.atan2(height - this.owner.tankCenterY, width - this.owner.tankCenterX));
		setRotation((float) (this.angleFromPlayer * 180.0F / Math.PI + 90.0D));
		// Drive towards the player until within range, then stop and fire
		if ((float) Math.sqrt(Math.pow(x - this.owner.tankCenterX, 2.0D) + Math.pow(y - this.owner.tankCenterY, 2.0D)) > this.chaseRange) {
			// The minus signs reverse that vector so the tank heads toward the player: with the
			// tank directly right of the player the angle is 0 and the velocity is (-moveSpeed,
			// 0).
			this.elapsed = (float) (-this.moveSpeed * Math.cos(this.angleFromPlayer));
			float velY = (float) (-this.moveSpeed * Math.sin(this.angleFromPlayer));
			Vector2 v = Vector2Pool.obtain(this.elapsed, velY);
			this.body.setLinearVelocity(v);
			Vector2Pool.recycle(v);
		} else {
			Vector2 v = Vector2Pool.obtain(0.0F, 0.0F);
			this.body.setLinearVelocity(v);
			Vector2Pool.recycle(v);
			if (this.ready) {
				this.ready = false;
				this.alive = false;
				// The two 10 ms frames are brief; the third frame lasts deathFrameDelay before the
				// listener re-arms the tank.
				long[] durations = { 10L, 10L, this.deathFrameDelay };
				animate(durations, 8, 10, false, this.deathAnimListener);
				Projectile localProjectile = MainActivity.obtainProjectile(this.owner);
				this.owner.projectiles.add(localProjectile);
				// Centers the projectile on the tank's center.
				localProjectile.setPosition(x + this.width / 2.0F - this.owner.projectileWidth / 2.0F, y + this.height / 2.0F - this.owner.projectileHeight / 2.0F);
				float angle = (float) Math.atan2(y + this.height / 2.0F - this.owner.tankCenterY, x + this.width / 2.0F - this.owner.tankCenterX);
				localProjectile.setRotation((float) (180.0F * angle / Math.PI - 90.0D));
				// damage is the amount the projectile hands to damagePlayer on a hit.
				localProjectile.damage = this.damage;
				localProjectile.velocityX = (float) (-this.chaseSpeed * Math.cos(angle));
				float velY = (float) (-this.chaseSpeed * Math.sin(angle));
				localProjectile.physicsHandler.setVelocity(localProjectile.velocityX, velY);
				// Stamped so that isExpired can drop the shot once its age exceeds
				// projectileLifetime.
				localProjectile.spawnTime = this.owner.currentTime;
				if ((this.owner.shotSound != null) && (this.owner.soundEnabled)) {
					this.owner.shotSound.play();
				}
			}
		}
	}

	@Override
	public final void reset() {
		// Restores the looping drive animation, because a tank recycled during a shot may still be
		// showing the firing frames.
		long[] durations = { 100L, 100L, 100L, 100L, 100L, 100L, 100L, 100L };
		animate(durations, 0, 7, true);
		super.reset();
	}
}
