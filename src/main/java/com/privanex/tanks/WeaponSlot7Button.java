/*
 * A touch button that clicks on a press and then reports itself to
 * MainActivity.onSlotButtonPressed, storing slot 7 as selectedSlot first whenever
 * slotSelectionActive is true. The MainActivity passed to the constructor supplies the sound flag,
 * the clip and all slot state.
 */
package com.privanex.tanks;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class WeaponSlot7Button extends HealthBarSprite {

	/**
	 * This is the activity read for sound and slot state and written with selectedSlot on each
	 * press.
	 */
	final MainActivity activity;

	WeaponSlot7Button(MainActivity activity0, float pX, float pY, float width0, float height0, 
		TextureRegion pTextureRegion, VertexBufferObjectManager pVBO) {
		super(activity0, pX, pY, pTextureRegion, pVBO);
		activity = activity0;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent touch0, final float touchAreaLocalX,
			final float touchAreaLocalY) {
		// During a game, a press first sets selectedSlot to 7 and then calls
		// onSlotButtonPressed(false). Otherwise it calls onSlotButtonPressed(true).
		if (touch0.isActionDown()) {
			if (activity.soundEnabled) {
				if(activity.clickSound != null) {
					activity.clickSound.play();
				}
			}
			if(activity.slotSelectionActive) {
				// selectedSlot is written before the call, so the handler sees 7 at once.
				activity.selectedSlot = 7;
				// The outer-class this is passed so the activity knows which button fired.
				activity.onSlotButtonPressed(false, WeaponSlot7Button.this);
			} else {
				activity.onSlotButtonPressed(true, WeaponSlot7Button.this);
			}
		}// if ActionDown
		
		// Every touch action is consumed, not only presses.
		return true;
	}
}
