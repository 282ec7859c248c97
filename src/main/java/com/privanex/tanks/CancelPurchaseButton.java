/*
 * A button on the weapons screen that takes down the purchase prompt. It reaches the panel, both
 * buttons and the slots through its WeaponsScene owner, and it consumes every touch.
 */
package com.privanex.tanks;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class CancelPurchaseButton extends ScaledText {

	final WeaponsScene owner;

	CancelPurchaseButton(WeaponsScene owner, float pX, float pY,
			Font font) {
		super(owner.activity, pX, pY, "Yes", font);
		this.owner = owner;
	}
	
	/**
	 * Closes the dialog without buying. It hides the panel and both buttons, unregisters the
	 * buttons from weaponScene and re-enables slot touches.
	 */
	@Override
	public final boolean onAreaTouched(TouchEvent event, float X, float Y) {
		if (event.isActionDown()) {
			owner.panelBackground.setVisible(false);
			owner.noButton.setVisible(false);
			owner.yesButton.setVisible(false);
			// Both buttons are unregistered as well as hidden, which takes them out of
			// weaponScene's touch areas until they are registered again.
			owner.activity.weaponScene.unregisterTouchArea(owner.noButton);
			owner.activity.weaponScene.unregisterTouchArea(owner.yesButton);
			if (owner.activity.soundEnabled && owner.activity.clickSound != null) owner.activity.clickSound.play();
			// Slot touches come back last, after the dialog has been taken down.
			owner.setSlotsTouchable(true);
		}
		return true;
	}
}
