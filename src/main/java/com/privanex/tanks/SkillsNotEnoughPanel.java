/*
 * Popup body built by SkillsScene on the dialog's 700 x 350 rectangle; a press hides it, plays the
 * click sound and gives touch input back to the tank buttons through setTouchAreasEnabled(true).
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The skills grid's "not enough coins" panel. When touched, it
 * hides the popup panel and re‑enables touch areas on the tank slots.
 */
final class SkillsNotEnoughPanel extends Sprite {
    /**
     * The scene whose popupPanel, activity and touch areas this panel changes.
     */
    private final SkillsScene menu;

    SkillsNotEnoughPanel(final SkillsScene menu, final float x, final float y, final float width, final float height, final TextureRegion texture, final VertexBufferObjectManager vbo) {
        // Position and size come from SkillsScene, which passes the popup frame's bounds.
        super(x, y, width, height, texture, vbo);
        this.menu = menu;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent event, final float localX, final float localY) {
        // Only the down event acts; every event is still reported handled.
        if (event.isActionDown()) {
            // Hide the popup panel
            menu.popupPanel.setVisible(false);
            // The panel is hidden and also unregistered from the activity's menu scene, so it
            // stops taking touches.
            menu.activity.skillsScene.unregisterTouchArea(menu.popupPanel);

            // The click sound plays only with sound on and a loaded clickSound, after the panel is
            // already hidden.
            if (menu.activity.soundEnabled && menu.activity.clickSound != null) {
                menu.activity.clickSound.play();
            }
            // Re‑enable touch input on all tank slots
            menu.setTouchAreasEnabled(true);
        }
        return true;
    }
}
