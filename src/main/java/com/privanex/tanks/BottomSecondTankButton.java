/*
 * A sprite button on the skills scene. On each touch-down it opens the scene's slot dialog for
 * slot 5, then plays the activity's click sound if sound is enabled and the sound is loaded.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BottomSecondTankButton extends Sprite {
	final SkillsScene scene;

	BottomSecondTankButton(SkillsScene scene, float x, float y, float width, float height,
			TextureRegion region, VertexBufferObjectManager vbo) {
		super(x, y, width, height, region, vbo);
		this.scene = scene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			scene.openSlotDialog(5);

			if (scene.activity.soundEnabled) {
				if (scene.activity.clickSound != null) {
					scene.activity.clickSound.play();
				}
			}
		}

		// Returning true for every touch phase, not only the down action, marks the event handled,
		// so touch areas underneath never receive it.
		return true;
	}

}
