/*
 * A touchable animated slot on the weapons scene. On each touch-down it calls selectLevel(2), then
 * plays the activity's click sound if sound is enabled and loaded.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TankSlotTwo extends AnimatedSprite {
	final WeaponsScene scene;

	TankSlotTwo(WeaponsScene scene, float x, float y, float width, float height, TiledTextureRegion region,
			 VertexBufferObjectManager vbo) {
		super(x, y, width, height, region, vbo);
		this.scene = scene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			scene.selectLevel(2);

			if (scene.activity.soundEnabled) {
				if (scene.activity.clickSound != null) {
					scene.activity.clickSound.play();
				}
			}
		}

		// Returning true for every phase marks the touch as handled, so touch areas underneath
		// never receive it.
		return true;
	}

}
