package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A flying enemy that chases the player, stops within range inside the
 * map and then plays its attack animation.
 */
public class HelicopterSprite extends Bomb {

	private final MainActivity game;

    /** Duration of the last frame of the attack animation (frames 6-11). */
    long frameDuration;
    /** Distance within which the helicopter stops chasing and attacks. */
    float chaseRange;
    /** Tracks whether the first fixture has been removed. */
    boolean fixtureRemoved;

    /** Listener that restarts the looping animation after an attack. */
    private IAnimationListener loopListener;

	/**
	 * Creates a new helicopter sprite positioned off-screen.
	 *
	 * @param activity The game activity.
	 * @param vbo      The vertex buffer object manager for rendering.
	 */
	public HelicopterSprite(final MainActivity activity, final VertexBufferObjectManager vbo) {
		super(activity, -200, -200, activity.helicopterWidth, activity.helicopterHeight, activity.helicopterRegion, vbo);
		this.game=activity;
		this.frameDuration = activity.helicopterLastFrameDuration;
		// Chasing stops within 100 units of the player.
		this.chaseRange = 100f;
		this.fixtureRemoved = false;
		// Begin the looping animation
		this.animate(new long[]{20L, 20L, 20L, 20L, 20L, 20L}, 0, 5, true);
		size = width =this.game.helicopterWidth;
		height = this.game.helicopterHeight;
		MainActivity.logDebug("HELICOPTER");
		setZIndex(this.game.helicopterZIndex);
		this.loopListener = new EffectAnimationListener(this, 0);
	}

	/**
	 * Handles explosion effects and plays the explosion sound when
	 * sound is enabled.
	 */
	@Override
	public void explode() {
		super.explode();
		if (this.game.soundEnabled && this.game.explosionSound != null) {
			this.game.explosionSound.play();
		}
	}

	/**
	 * Updates helicopter movement each frame.
	 */
	@Override
    public final void onHit() {
		// Remove the first fixture once
		if (!fixtureRemoved) {
			// Destroys the body's first fixture on the first update only. The flag keeps later
			// calls from removing further fixtures.
			body.destroyFixture(body.getFixtureList().get(0));
			fixtureRemoved = true;
		}
		final float x = getX();
		final float y = getY();

		// Angle between the player and the sprite centre
		final float centerX = x + width / 2.0f;
		final float centerY = y + height / 2.0f;
        final double dy = centerY - this.game.tankCenterY;
        final double dx = centerX - this.game.tankCenterX;
        angleFromPlayer = (float) Math.atan2(dy, dx);
		// Rotate the sprite to face the player (AndEngine rotation is in degrees)
		setRotation((float) (angleFromPlayer * 180.0f / Math.PI + 90.0));
		// Chase the player while farther away than chaseRange
		if ((float) Math.sqrt(Math.pow(x - this.game.tankCenterX, 2) + Math.pow(y - this.game.tankCenterY, 2)) > chaseRange && alive) {
			// As in EnemyTank, negated speed moves it toward the player; the x velocity lives in
			// elapsed.
			elapsed = (float)(Math.cos(angleFromPlayer) * -this.moveSpeed);
			float vy = (float) (Math.sin(angleFromPlayer) * -this.moveSpeed);
			final Vector2 v = Vector2Pool.obtain(elapsed, vy);
			body.setLinearVelocity(v);
			Vector2Pool.recycle(v);
		} else {
			// Stops only when fully inside the map. Within range but partly outside, the previous
			// velocity stays and it keeps moving.
			if (x > 0 && x < MainActivity.mapWidth - width && y > 0 && y < MainActivity.mapHeight - height) {
				final Vector2 v = Vector2Pool.obtain(0, 0);
				body.setLinearVelocity(v);
				Vector2Pool.recycle(v);
			}

			// An attack needs ready and the same in-map bounds. Clearing ready and alive blocks
			// chasing and a second attack until EffectAnimationListener restores them.
			if (ready && x > 0 && x < MainActivity.mapWidth - width && y > 0 && y < MainActivity.mapHeight - height) {
				ready = false;
				alive = false;
				// Frames 6-10 last 0x1E (30) ms each and frame 11 lasts frameDuration. It plays
				// once.
				animate(new long[] { 0x1E, 0x1E, 0x1E, 0x1E, 0x1E, frameDuration, }, 6, 11, false, loopListener);
                this.game.damagePlayer(damage);
				if (this.game.helicopterAttackSound != null && this.game.soundEnabled) {
					this.game.helicopterAttackSound.play();
				}
			}
		}
	}


/**
	 * Resets the helicopter to its relaunch state. The looping animation
	 * over frames 0-5 resumes.
	 */
	@Override
	public final void reset() {
		// The base loop is restarted before the shared reset runs.
		animate(new long[]{20L, 20L, 20L, 20L, 20L, 20L}, 0, 5, true);
		super.reset();
	}
}
