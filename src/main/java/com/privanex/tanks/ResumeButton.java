package com.privanex.tanks;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ResumeButton extends CooldownSprite {

	final MainActivity activity;

	ResumeButton(MainActivity activity0, float cd0, float pX, float pY, 
		TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVBO) {
		super(activity0, cd0, pTextureRegion, pVBO);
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
			final long time0 = activity.currentTime;
			final CooldownSprite button0 = ResumeButton.this;
			// Removing the touch area stops further touches from reaching this button at all.
			activity.hud.unregisterTouchArea(button0);
			final float usedAlpha0 = activity.usedButtonAlpha;
			setAlpha(usedAlpha0);
			// Restarts the cooldown count from zero.
			elapsed = 0;
	        // Refills health to the maximum, then redraws the bars to match.
	        activity.playerHealth = activity.playerMaxHealth;
	        activity.updateHealthBars();
			}
		}// if ActionDown
		return true;
	}
}
