/*
 * An enemy that drives straight at the player's tank center and, once within range, stops and
 * attacks once per fire-delay cycle. Each onHit recomputes its angle from the player, turns the
 * sprite to face along it, and sets the physics body's velocity. When the tank is close, ready and
 * inside the map, it plays a one-shot attack animation with a LoopAnimationListener, damages the
 * player and plays a hit sound. reset restores the looping two-frame idle animation before the
 * base reset runs.
 */
package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ChaserTank2 extends Bomb {

	final MainActivity activity;
	long fireDelay;
	float range;
	AnimatedSprite.IAnimationListener animationListener;
	public ChaserTank2(final MainActivity activity, final VertexBufferObjectManager vertexBufferObjectManager) {
		super(activity, -200, -200, activity.chaserWidth, activity.chaserHeight, activity.chaserTextureRegion, vertexBufferObjectManager);
		this.activity = activity;

		fireDelay = activity.chaserFireDelay;
		range = 100.0f;

		this.animate(new long[]{200, 200}, 0, 1, true);
		size = width = activity.chaserWidth;
		height = activity.chaserHeight;

		animationListener = new LoopAnimationListener(this);
	}

	@Override
	public void explode() {
		super.explode();
		if (activity.soundEnabled) {
			if (activity.explosionSound != null) {
				activity.explosionSound.play();
			}
		}
	}

	@Override
	public final void onHit() {
		final float x = this.getX(), y = this.getY();

		// atan2 gives the direction from the player's center to this tank's center, so negating
		// cos and sin below points the velocity back toward the player.
		angleFromPlayer = (float) Math.atan2((y + height/2) - activity.tankCenterY, (x + width/2) - activity.tankCenterX);

		setRotation((float) (angleFromPlayer * 180 / Math.PI + 90));

		// Movement continues only while farther than range and while alive is true.
		if (((float) Math.sqrt(Math.pow(x - activity.tankCenterX, 2) + Math.pow(y - activity.tankCenterY, 2))) > range && alive) {
			// Example: a tank directly to the right of the player has angle 0, so its velocity
			// becomes (-moveSpeed, 0), heading left toward the player. The field elapsed holds the
			// x component here.
			elapsed = (float) (-moveSpeed * Math.cos(angleFromPlayer));
			float velocityY = (float) (-moveSpeed * Math.sin(angleFromPlayer));
			final Vector2 vel = Vector2Pool.obtain(elapsed, velocityY);
			body.setLinearVelocity(vel);
			Vector2Pool.recycle(vel);
		} else {
			// The tank is halted only when fully inside the map, so one still entering from off
			// the edge keeps its last velocity.
			if (x > 0 && x < MainActivity.mapWidth - width && y > 0 && y < MainActivity.mapHeight - height) {
				final Vector2 vel = Vector2Pool.obtain(0, 0);
				body.setLinearVelocity(vel);
				Vector2Pool.recycle(vel);
			}

			// While not ready, the tank just waits in place and does not attack.
			if (!ready) return;

			if (x > 0 && x < MainActivity.mapWidth - width && y > 0 && y < MainActivity.mapHeight - height) {
				ready = false;
				// Clearing alive also stops the movement branch above from running until something
				// sets it true again.
				alive = false;
				// Frames 2 to 7 play once, with the last frame held for fireDelay milliseconds
				// before the listener is called.
				this.animate(new long[]{75, 75, 75, 75, 75, fireDelay}, 2, 7, false, animationListener);

				activity.damagePlayer(damage);

				if (activity.hitSound != null && activity.soundEnabled) {
					activity.hitSound.play();
				}
			}

		}

	}

	@Override
	public final void reset() {
		this.animate(new long[]{200, 200}, 0, 1, true);
		super.reset();
	}
}
