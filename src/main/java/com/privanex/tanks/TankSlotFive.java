/*
 * An upgrade tile for slot 5 that asks its WeaponsScene to open the purchase dialog on a press and
 * then plays the activity's click sound. The scene reference, given by WeaponsScene's constructor,
 * is its only state.
 */
package com.privanex.tanks;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TankSlotFive extends Sprite {
    /**
     * This is the scene that built the tile, and the only way to reach MainActivity's sound flag
     * and clip.
     */
    final WeaponsScene owner;

    TankSlotFive(WeaponsScene s, float x, float y, float w, float h, TextureRegion tex, VertexBufferObjectManager v) {
        super(x, y, w, h, tex, v);
        this.owner = s;
    }

    /**
     * Acts only on touch down: it selects level 5 and plays the click if sound is on and loaded.
     * It returns true, so every touch action is consumed.
     */
    @Override // org.andengine.entity.shape.RectangularShape
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            WeaponsScene s = this.owner;
            // selectLevel returns without opening the dialog when slot 5 is already at level 5,
            // but the click below still plays.
            s.selectLevel(5);

            MainActivity activity = s.activity;
            if (activity.soundEnabled) {
                Sound sound = activity.clickSound;
                if (sound != null) {
                    sound.play();
                }
            }
        }
        return true;
    }
}
