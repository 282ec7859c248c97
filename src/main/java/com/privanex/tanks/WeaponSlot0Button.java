/*
 * A button for weapon slot 0. On a down touch it plays the click sound when sound is enabled and
 * loaded. It then either selects slot 0, when slot selection is active, or passes true and itself
 * to MainActivity.onSlotButtonPressed.
 */
package com.privanex.tanks;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class WeaponSlot0Button extends HealthBarSprite {
    final MainActivity owner;

    WeaponSlot0Button(MainActivity paramMainActivity, float x, float y, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vbo) {
        // The width and height arguments are not passed on; the superclass receives only the
        // position and texture.
        super(paramMainActivity, x, y, textureRegion, vbo);
        owner = paramMainActivity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
        if (event.isActionDown()) {
            if ((owner.soundEnabled) && (owner.clickSound != null)) {
                owner.clickSound.play();
            }
            if (owner.slotSelectionActive) {
                // selectedSlot is set before the call with false, so onSlotButtonPressed already
                // sees the new slot.
                owner.selectedSlot = 0;
                owner.onSlotButtonPressed(false, this);
            } else {
                owner.onSlotButtonPressed(true, this);
            }
        }
        // Returns true for every touch event, including non-down ones that trigger nothing.
        return true;
    }
}
