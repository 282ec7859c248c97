/*
 * A cooldown button on the activity's HUD: a press while ready clicks, sets ready to false, takes
 * the button off the HUD's touch areas, dims it to usedButtonAlpha and resets the timing fields on
 * MainActivity. Its ready flag and elapsed count are inherited from CooldownSprite, and nothing in
 * this class sets ready back to true or registers the area again.
 */
package com.privanex.tanks;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TimeButton extends CooldownSprite {

	final MainActivity activity;

	TimeButton(MainActivity activity0, float x, float pX, 
		float pY, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVBO) {
		super(activity0, x, pTextureRegion, pVBO);
		activity = activity0;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent touch0, final float touchAreaLocalX,
			final float touchAreaLocalY) {
		if (touch0.isActionDown()) {
		// Works once per cooldown. Presses while not ready are ignored.
		if(ready){
			if (activity.soundEnabled) {
				if(activity.clickSound != null) {
					activity.clickSound.play();
				}
			}
			ready = false;
			
			// The button stops receiving touches until its touch area is registered again.
			activity.hud.unregisterTouchArea(this);
			
			setAlpha(activity.usedButtonAlpha);
			// Restarts the cooldown count from zero.
			elapsed = 0;
			// This copies currentTime into continueTime at the moment of the press, before the
			// limit is reset.
			activity.continueTime = activity.currentTime;
	        // The limit is always set from baseTimeLimit plus 4, not extended from the current
	        // limit.
	        activity.timeLimit = activity.baseTimeLimit + 4f;
		}// if ready
		}// if ActionDown
		return true;
	}
}
