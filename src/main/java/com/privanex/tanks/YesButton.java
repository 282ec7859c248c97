package com.privanex.tanks;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

/**
 * Text button that confirms a purchase. When pressed it attempts to
 * deduct the upgrade cost from the player's balance; if the player
 * lacks enough money, the “not enough coins” panel is displayed.
 */
final class YesButton extends ScaledText {

    private final SkillsScene menu;

    YesButton(final SkillsScene menu, final float x, final float y, final Font font) {
        super(menu.activity, x, y, "Yes", font);
        this.menu = menu;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent event, final float localX, final float localY) {
        if (event.isActionDown()) {
            // Check if the player has sufficient money to purchase
            if (menu.activity.coins >= menu.selectedPrice) {
                // Subtract the cost from the player's money
                menu.activity.coins -= menu.selectedPrice;
                // Increase the upgrade level for the selected slot
                if (menu.selectedSlot == 0) menu.activity.tankLevel0++;
                else if (menu.selectedSlot == 1) menu.activity.tankLevel1++;
                else if (menu.selectedSlot == 2) menu.activity.tankLevel2++;
                else if (menu.selectedSlot == 3) menu.activity.tankLevel3++;
                else if (menu.selectedSlot == 4) menu.activity.tankLevel4++;
                else if (menu.selectedSlot == 5) menu.activity.tankLevel5++;
                else if (menu.selectedSlot == 6) menu.activity.tankLevel6++;
                else if (menu.selectedSlot == 7) menu.activity.tankLevel7++;

                // Close the confirmation popup
                menu.popupFrame.setVisible(false);
                // The frame and both buttons are hidden and unregistered from this scene, so they
                // stop receiving touches.
                menu.unregisterTouchArea(menu.popupFrame);

                menu.yesButton.setVisible(false);
                menu.unregisterTouchArea(menu.yesButton);

                menu.noButton.setVisible(false);
                menu.unregisterTouchArea(menu.noButton);

                // Update tank-related UI elements and apply upgrades
                menu.refreshTankViews();
                menu.activity.applyUpgradeStats();
                menu.setTouchAreasEnabled(true);
            } else {
                // Player does not have enough money; show warning panel
                menu.popupPanel.setVisible(true);
                // Slot touches are not re-enabled on this branch; they come back when
                // SkillsNotEnoughPanel dismisses the panel.
                menu.registerTouchArea(menu.popupPanel);

                menu.popupFrame.setVisible(false);
                menu.unregisterTouchArea(menu.popupFrame);

                menu.yesButton.setVisible(false);
                menu.unregisterTouchArea(menu.yesButton);

                menu.noButton.setVisible(false);
                menu.unregisterTouchArea(menu.noButton);
            }
            // The click plays on both branches, after the dialog has changed.
            if (menu.activity.soundEnabled && menu.activity.clickSound != null) {
                menu.activity.clickSound.play();
            }
        }
        return true;
    }
}
