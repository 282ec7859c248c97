/*
 * A touch button that clicks on a press and then reports itself to
 * MainActivity.onSlotButtonPressed. It stores slot 6 as selectedSlot only when slotSelectionActive
 * is true at the moment of the press. The MainActivity passed to the constructor supplies the
 * sound flag, the clip and the slot state.
 */
package com.privanex.tanks;

import org.andengine.audio.sound.Sound;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class WeaponSlot6Button extends HealthBarSprite {
    /**
     * This is the activity whose sound settings and slot fields every press reads and writes.
     */
    final MainActivity activity;

    WeaponSlot6Button(MainActivity mainActivity, float x, float y, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(mainActivity, x, y, textureRegion, vertexBufferObjectManager);
        this.activity = mainActivity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        // Only the down action does anything. Every action returns true.
        if (touchEvent.isActionDown()) {
            MainActivity mainActivity = this.activity;
            if (mainActivity.soundEnabled) {
                Sound sound = mainActivity.clickSound;
                if (sound != null) {
                    // The click plays first, so it sounds in both modes.
                    sound.play();
                }
            }
            // In selection mode this button chooses slot 6 and passes false. Otherwise it passes
            // true and leaves selectedSlot unchanged.
            if (mainActivity.slotSelectionActive) {
                // Writing selectedSlot before the call means onSlotButtonPressed already reads 6.
                mainActivity.selectedSlot = 6;
                // The button hands itself over so the activity knows which one fired.
                mainActivity.onSlotButtonPressed(false, this);
            } else {
                mainActivity.onSlotButtonPressed(true, this);
            }
        }
        return true;
    }
}
