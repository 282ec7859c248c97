/*
 * This is the scene's message panel (WeaponsScene builds its panelBody as this class). A press on
 * it hides it, removes its touch area and gives the slot tiles back their touches. It keeps only a
 * reference to the scene that created it.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class WeaponsNotEnoughPanel extends Sprite {

	/**
	 * This is the scene whose panelBody field holds this panel and whose slots are re-enabled on
	 * close.
	 */
	final WeaponsScene owner;

	WeaponsNotEnoughPanel(WeaponsScene owner, float pX, float pY, float pWidth, float pHeight,
		TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {

		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
	}

	/**
	 * Closes the panelBody message on touch-down. It hides the panel, unregisters it from
	 * weaponScene and re-enables the slot touches that stayed off while it showed.
	 */
	@Override
	public final boolean onAreaTouched(TouchEvent event, float X, float Y) {

		if (event.isActionDown()) {
			// owner.panelBody is this same panel, so the panel hides itself.
			owner.panelBody.setVisible(false);
			owner.activity.weaponScene.unregisterTouchArea(owner.panelBody);
			if (owner.activity.soundEnabled && owner.activity.clickSound != null) owner.activity.clickSound.play();
			// Slots are re-enabled last, after the panel is hidden and its area removed.
			owner.setSlotsTouchable(true);	
		}
		return true;
	}
}
