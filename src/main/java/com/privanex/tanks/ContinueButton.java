package com.privanex.tanks;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ContinueButton extends CooldownSprite {

	final MainActivity activity;

	ContinueButton(MainActivity activity0, float cd0, float pX, 
		float pY, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVBO) {
		super(activity0, cd0, pTextureRegion, pVBO);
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
			
			final long time0 = activity.currentTime;
			final CooldownSprite button0 = ContinueButton.this;
			// The button stops receiving touches until its touch area is registered again.
			activity.hud.unregisterTouchArea(button0);
			
			final float usedAlpha0 = activity.usedButtonAlpha;
			
			setAlpha(usedAlpha0);
			// Restarts the cooldown count from zero.
			elapsed = 0;
			activity.continueTime = activity.currentTime;
	        // The limit is always set from baseTimeLimit plus 4, not extended from the current
	        // limit.
	        activity.timeLimit = activity.baseTimeLimit + 4f;
		}// if ready
		}// if ActionDown
		return true;
	}
}
