package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A simple enemy tank that approaches the player and plays its hit
 * animation upon contact.
 */
public class EnemyTank extends Bomb {

	private final MainActivity game;
	/**
	 * The listener used to reloop the base animation once the
	 * hit animation finishes.
	 */
	private IAnimationListener loopListener;

	// Duration of the last frame of the hit animation
	long frameDuration;

	/**
	 * Creates a new enemy tank sprite positioned off-screen.
	 *
	 * @param activity The game activity.
	 * @param vbo      The vertex buffer object manager used by the renderer.
	 */
	public EnemyTank(final MainActivity activity, final VertexBufferObjectManager vbo) {
		// Created at -200,-200 so a freshly allocated tank starts off-screen until placed.
		super(activity, -200, -200, activity.enemyTankWidth, activity.enemyTankHeight, activity.enemyTankRegion, vbo);
		this.game = activity;
		// Only the last hit frame uses this duration; hit frames 4-6 stay at 100 ms.
		frameDuration = this.game.enemyTankLastFrameDuration;
		// Start the looping base animation
		this.animate(new long[]{100L, 100L, 100L, 100L}, 0, 3, true);
		width = this.game.enemyTankWidth;
		height = this.game.enemyTankHeight;
		size = this.game.enemyTankHeight;
		// Listener for looping animation
		this.loopListener = new  ReloopAnimationListener(this);
	}

	/**
	 * Triggers the explosion sequence and plays the explosion sound when sound is enabled.
	 */
	@Override
	public void explode() {
		super.explode();
		if (this.game.soundEnabled && this.game.explosionSound != null) {
			this.game.explosionSound.play();
		}
	}

	/**
	 * Updates the tank's rotation toward the player and moves it
	 * accordingly. Also starts the hit animation when a collision occurs
	 * with the player.
	 */
	@Override
    public final void onHit() {
		// Angle between the player and the sprite centre
		final float centerX = getX() + width / 2.0f;
		final float centerY = getY() + height / 2.0f;
        // Centre minus player gives the angle from the player to the tank. Negating the speed
        // points the velocity back at the player. Example: tank to the right, dy 0, dx > 0, angle
        // 0, x velocity -moveSpeed.
        final double dy = centerY - this.game.tankCenterY;
        final double dx = centerX - this.game.tankCenterX;
        angleFromPlayer = (float) Math.atan2(dy, dx);
		// Rotate the sprite to face the player (AndEngine rotation is in degrees)
		setRotation((float) (angleFromPlayer * 180.0f / Math.PI + 90.0));
		// Compute velocity toward player using the updated angle
		elapsed = (float) (Math.cos(angleFromPlayer) * -moveSpeed);
        float vy = (float) (Math.sin(angleFromPlayer) * -moveSpeed);

		// Apply velocity to the physics body
		final Vector2 v = Vector2Pool.obtain(elapsed, vy);
		body.setLinearVelocity(v);
		// The pooled vector must not be used after this recycle.
		Vector2Pool.recycle(v);

		// Detect collision with the player and react once
		if (collidesWith(this.game.playerTank) && ready) {
			ready = false;
			alive = false;
			// Play the hit frames 4-7 once, then reloop
            animate(new long[]{100L, 100L, 100L, frameDuration}, 4, 7, false, loopListener);

            // The player loses this tank's damage.
            this.game.damagePlayer(damage);
			// Play the hit sound if enabled
			if (this.game.tankAttackSound != null && this.game.soundEnabled) {
				this.game.tankAttackSound.play();
			}
		}
	}

	/**
	 * Resets the enemy to its initial state for reuse inside the pool. The
	 * looping animation is reapplied and the generic bomb reset logic is
	 * executed.
	 */
	@Override
	public final void reset() {
		// The base loop is restarted before the shared reset runs.
		animate(new long[]{100L, 100L, 100L, 100L}, 0, 3, true);
		super.reset();
	}
}
