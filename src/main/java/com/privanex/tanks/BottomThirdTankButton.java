/*
 * Sprite on the skills scene that, on touch-down, opens slot dialog 6 of its owning scene and
 * plays the click sound.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BottomThirdTankButton extends Sprite {
	
	final SkillsScene owner;
	
	BottomThirdTankButton(SkillsScene owner, float x, float y, float pWidth,
	        float pHeight, TextureRegion pTextureRegion,
	        VertexBufferObjectManager pVertexBufferObjectManager) {
	        super(x, y, pWidth, pHeight, pTextureRegion,
	                pVertexBufferObjectManager);
	        this.owner = owner;
	    }

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	        float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			
			this.owner.openSlotDialog(6);
			
	        // Sound plays only when the sound flag is on and the sound object is not null, so a
	        // missing sound does not throw.
	        if (this.owner.activity.soundEnabled &&
	                this.owner.activity.clickSound != null) {
	        	this.owner.activity.clickSound.play();
	        }
		}
		// Returning true for every action, not only down, marks the whole touch sequence as
		// handled.
		return true;
	}
}
