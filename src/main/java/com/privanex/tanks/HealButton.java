/*
 * A HUD skill button that works once per cooldown. A press while ready refills the player's health
 * to playerMaxHealth and plays the click sound when sound is on. It also fades the button to
 * usedButtonAlpha and removes it from the HUD's touch areas. It shares the ready flag and the
 * elapsed count with CooldownSprite, and resetGame makes the button ready again at each round.
 */
package com.privanex.tanks;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class HealButton extends CooldownSprite {

	final MainActivity activity;

	HealButton(MainActivity activity0, float x, float pX, float pY, 
		TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVBO) {
		super(activity0, x, pTextureRegion, pVBO);
		activity = activity0;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent touch0, final float touchAreaLocalX,
			final float touchAreaLocalY) {
		if (touch0.isActionDown()) {
			// Works once per cooldown. Until ready is set again, presses are ignored.
			if(ready){
			if (activity.soundEnabled) {
				if(activity.clickSound != null) {
					activity.clickSound.play();
				}
			}
			ready = false;
			// Removing the touch area stops further touches from reaching this button at all.
			activity.hud.unregisterTouchArea(this);
			// The faded alpha shows the button as used until it is ready again.
			setAlpha(activity.usedButtonAlpha);
			// Restarts the cooldown count from zero.
			elapsed = 0;
	        // Refills health to the maximum, then redraws the bars to match.
	        activity.playerHealth = activity.playerMaxHealth;
	        activity.updateHealthBars();
			}
		}// if ActionDown
		// Returning true consumes every touch action, so touches on the button never reach areas
		// behind it.
		return true;
	}
}
