package com.privanex.tanks;

import org.andengine.audio.sound.Sound;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ModeToggleAltButton extends HealthBarSprite {
    final MainActivity activity;

    ModeToggleAltButton(MainActivity mainActivity, float f, float f2, float f3, float f4, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(mainActivity, f, f2, textureRegion, vertexBufferObjectManager);
        this.activity = mainActivity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        // Only the down action does anything. Every action returns true.
        if (touchEvent.isActionDown()) {
            MainActivity mainActivity = this.activity;
            if (mainActivity.soundEnabled) {
                Sound sound = mainActivity.clickSound;
                if (sound != null) {
                    sound.play();
                }
            }
            // In selection mode this button chooses slot 5 and passes false. Otherwise it passes
            // true and leaves selectedSlot unchanged.
            if (mainActivity.slotSelectionActive) {
                mainActivity.selectedSlot = 5;
                mainActivity.onSlotButtonPressed(false, this);
            } else {
                mainActivity.onSlotButtonPressed(true, this);
            }
        }
        return true;
    }
}
