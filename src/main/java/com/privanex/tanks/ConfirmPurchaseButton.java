/*
 * The "Yes" button of the weapon purchase dialog. If the player has enough coins, it takes the
 * price, raises the level of the selected slot, closes the dialog, redraws the slots, reapplies
 * upgrade stats and unlocks the slots again. Otherwise it swaps the dialog for panelBody.
 */
package com.privanex.tanks;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class ConfirmPurchaseButton extends ScaledText {

	final WeaponsScene owner;

	ConfirmPurchaseButton(WeaponsScene owner, float pX, float pY,
			Font font) {
		super(owner.activity, pX, pY, "Yes", font);
		this.owner = owner;
	}
	
	@Override
	public final boolean onAreaTouched(TouchEvent event, float X, float Y) {
		if (event.isActionDown()) {
			// Buys only if coins cover selectedPrice. For example, 100 coins and a price of 60
			// leave 40, and the selected slot count rises by one.
			if (owner.activity.coins >= owner.selectedPrice) {
				owner.activity.coins -= owner.selectedPrice;
				// Indexes 0 to 7 each map to one slot level. Any other index still deducts the
				// price but raises no level.
				switch (owner.selectedIndex) {
				case 0: owner.activity.slot0Level++;
				break;
				case 1: owner.activity.slot1Level++;
				break;
				case 2: owner.activity.slot2Level++;
				break;
				case 3: owner.activity.slot3Level++;
				break;
				case 4: owner.activity.slot4Level++;
				break;
				case 5: owner.activity.slot5Level++;
				break;
				case 6: owner.activity.slot6Level++;
				break;			
				case 7: owner.activity.slot7Level++;
				break;	
				}				
				// Hiding an element and unregistering it go together, so a hidden button cannot
				// still take touches.
				owner.panelBackground.setVisible(false);
				owner.unregisterTouchArea(owner.panelBackground);
				owner.yesButton.setVisible(false);
				owner.unregisterTouchArea(owner.yesButton);
				owner.noButton.setVisible(false);
				owner.unregisterTouchArea(owner.noButton);
				// Slots are redrawn before the stats are reapplied, and the slots are made
				// touchable only after both.
				owner.refreshSlots();
				owner.activity.applyUpgradeStats();
				owner.setSlotsTouchable(true);
			}
			else {
				// Without enough coins, no coins change and the slots stay locked. panelBody
				// becomes the only touchable element of the dialog.
				owner.panelBody.setVisible(true);
				owner.registerTouchArea(owner.panelBody);
				owner.panelBackground.setVisible(false);
				owner.unregisterTouchArea(owner.panelBackground);
				owner.yesButton.setVisible(false);
				owner.unregisterTouchArea(owner.yesButton);
				owner.noButton.setVisible(false);
				owner.unregisterTouchArea(owner.noButton);
			}
			if (owner.activity.soundEnabled && owner.activity.clickSound != null) owner.activity.clickSound.play();
		}
		// Returns true for every event, so moves and releases on the button are consumed as well.
		return true;
	}
}
