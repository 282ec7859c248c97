/*
 * A sprite button on the skills scene. A touch-down opens the slot dialog for slot 1 and plays the
 * click sound if sound is on and the sound is loaded.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TopSecondTankButton extends Sprite {

	final SkillsScene owner;

	TopSecondTankButton(SkillsScene owner, float pX, float pY, float pWidth, float pHeight,
		TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {

		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
	}

	
	@Override
	public final boolean onAreaTouched(TouchEvent event, float X, float Y) {
		
		if (event.isActionDown()) {
			owner.openSlotDialog(1);
			if (owner.activity.soundEnabled && owner.activity.clickSound != null) owner.activity.clickSound.play();
		}
		// Returns true for every touch event, so moves and releases over the button are consumed
		// as well as the press.
		return true;
	}
}
