/*
 * The touch handler for one skills slot button. It calls openSlotDialog on the SkillsScene with
 * the fixed slot 7 before the optional click sound, so a missing or disabled sound never stops the
 * dialog from opening.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A clickable sprite that opens the slot 7 dialog of the skills
 * scene when pressed and plays a click sound if sound is enabled.
 */
final class BottomRightTankButton extends Sprite {
    /**
     * The scene whose dialog opens; its activity supplies the sound setting and the click sound.
     */
    private final SkillsScene menu;

    /**
     * Position, size and texture all come from the caller; only the scene reference is kept.
     */
    BottomRightTankButton(final SkillsScene menu, final float x, final float y, final float width, final float height, final TextureRegion texture, final VertexBufferObjectManager vbo) {
        super(x, y, width, height, texture, vbo);
        this.menu = menu;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Only the down event acts, so one tap opens the dialog once.
        if (pSceneTouchEvent.isActionDown()) {
            // Open the dialog for slot 7
            menu.openSlotDialog(7);
            // Play click sound if enabled
            if (menu.activity.soundEnabled && menu.activity.clickSound != null) {
                menu.activity.clickSound.play();
            }
        }
        // Every event, down or not, is reported as handled.
        return true;
    }
}
