/*
 * A fixed-position upgrade tile that opens the purchase dialog for slot 6 through its WeaponsScene
 * on a press, then plays the activity's click sound. The scene reference passed in by
 * WeaponsScene's constructor is its only state.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite that calls selectLevel(6) on the weapons scene when
 * touched and plays the click sound if sound is enabled.
 */
final class TankSlotSix extends Sprite {

    /**
     * This is the scene that built the tile; it is also the path to MainActivity for the sound
     * flag and the clip.
     */
    private final WeaponsScene menu;

    TankSlotSix(final WeaponsScene menu, final float x, final float y, final float width, final float height, final TextureRegion texture, final VertexBufferObjectManager vbo) {
        super(x, y, width, height, texture, vbo);
        this.menu = menu;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent event, final float localX, final float localY) {
        if (event.isActionDown()) {
            // Level index 6 is fixed for this button. Selection runs before the click sound.
            menu.selectLevel(6);

            if (menu.activity.soundEnabled && menu.activity.clickSound != null) {
                menu.activity.clickSound.play();
            }
        }
        // Every touch event is reported as handled, though only the down event acts.
        return true;
    }
}
