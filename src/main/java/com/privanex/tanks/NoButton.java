package com.privanex.tanks;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

/**
 * Text button that cancels a purchase. When pressed it hides the
 * confirmation dialog and plays the button sound if enabled. It also
 * restores touch interactions on the tank slots.
 */
final class NoButton extends ScaledText {

    private final SkillsScene menu;

    NoButton(final SkillsScene menu, final float x, final float y, final Font font) {
        super(menu.activity, x, y, "No", font);
        this.menu = menu;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent event, final float localX, final float localY) {
        if (event.isActionDown()) {
            menu.popupFrame.setVisible(false);
            menu.noButton.setVisible(false);
            menu.yesButton.setVisible(false);

            // Only the two buttons are unregistered, from activity.skillsScene; popupFrame is just
            // hidden.
            menu.activity.skillsScene.unregisterTouchArea(menu.noButton);
            menu.activity.skillsScene.unregisterTouchArea(menu.yesButton);

            if (menu.activity.soundEnabled && menu.activity.clickSound != null) {
                menu.activity.clickSound.play();
            }
            // Slot touches return after the dialog closes, as on YesButton's success path.
            menu.setTouchAreasEnabled(true);
        }
        return true;
    }
}
