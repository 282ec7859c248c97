/*
 * An upgrade tile for slot 7 with its own texture region; on a press it asks the WeaponsScene that
 * built it to open the purchase dialog, then clicks.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TankSlotSeven extends Sprite {

	/**
	 * This is the scene that owns the tile, and the source of the selection logic and the
	 * activity's sound state.
	 */
	final WeaponsScene owner;

	TankSlotSeven(WeaponsScene owner, float pX, float pY, float pWidth, float pHeight,
		TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {

		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
	}

	/**
	 * Selects level 7 on touch-down. It always returns true, so the touch is consumed. The click
	 * plays only when sound is enabled and the sound is loaded.
	 */
	@Override
	public final boolean onAreaTouched(TouchEvent event, float X, float Y) {

		if (event.isActionDown()) {
			owner.selectLevel(7);
			if (owner.activity.soundEnabled && owner.activity.clickSound != null) owner.activity.clickSound.play();
		}
		return true;
	}
}
