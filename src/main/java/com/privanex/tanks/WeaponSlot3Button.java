/*
 * A button for weapon slot 3. On a down touch it plays the click sound when sound is enabled and
 * loaded. It then either selects slot 3, when slot selection is active, or passes true and itself
 * to MainActivity.onSlotButtonPressed.
 */
package com.privanex.tanks;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class WeaponSlot3Button extends HealthBarSprite {
	final MainActivity owner;

	WeaponSlot3Button(MainActivity paramMainActivity, float x, float y, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vbo) {
		// The width and height arguments are not passed to the superclass.
		super(paramMainActivity, x, y, textureRegion, vbo);
		this.owner = paramMainActivity;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
		if (event.isActionDown()) {
			if ((this.owner.soundEnabled) && (this.owner.clickSound != null)) {
				this.owner.clickSound.play();
			}
			if (this.owner.slotSelectionActive) {
				// Set before the call so that onSlotButtonPressed already sees slot 3.
				this.owner.selectedSlot = 3;
				this.owner.onSlotButtonPressed(false, this);
			} else {
				this.owner.onSlotButtonPressed(true, this);
			}
		}
		return true;
	}
}
