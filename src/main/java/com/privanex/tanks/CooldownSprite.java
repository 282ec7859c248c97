package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A simple sprite representing an upgrade that needs to cooldown after use.
 * The sprite counts elapsed time in GameUpdateHandler's slow ticks and becomes
 * clickable again once the cooldown period expires.
 */
public class CooldownSprite extends AnimatedSprite {
	/**
	 * Reference to the main game activity. Used to access configuration
	 * values and the HUD.
	 */
    final MainActivity game;
	/** Cooldown duration in milliseconds (60 sec). */
    long cooldownTime = 60000L;
	/** Indicates whether the upgrade is ready to be activated. */
    boolean ready = true;
	/** Milliseconds elapsed on the current cooldown. */
    long elapsed = 0;
	/** Charges left; the cooldown only completes while this is positive. */
    int charges = 0;

	public CooldownSprite(final MainActivity activity, final float x, final TiledTextureRegion UpgradeATR, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(x, 5, activity.upgradeIconSize, activity.upgradeIconSize, UpgradeATR, pVertexBufferObjectManager);
		this.game=activity;
	}

	/**
	 * Advances the cooldown timer by one slow tick (slowUpdateInterval). When
	 * the timer exceeds the cooldown period, the upgrade becomes ready and
	 * re-enabled as a touchable object.
	 */
	public void updateCooldown() {
        // slowUpdateInterval must be in the same unit as cooldownTime. The timer advances only as often as
        // this method is called.
        this.elapsed += this.game.slowUpdateInterval;
		// If the cooldown has expired and the upgrade is still unavailable
		if (this.elapsed>cooldownTime && !ready && charges>0) {
			// Restart the timer
            this.elapsed = 0;
			// Mark the upgrade as ready
			ready = true;
			// Restore visibility to fully opaque
			setAlpha(1.0f);
			// Register as touch area again
            this.game.hud.registerTouchArea(this);
		}
	}
}
