/*
 * A menu sprite that starts level 2 through the activity of its MenuScene. In that level
 * spawnEnemy draws from the first 27 of its 41 enemy pools.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class LevelTwoButton extends Sprite {
	final MenuScene owner;

	LevelTwoButton(MenuScene menuScene, float x, float y, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vbo) {
		super(x, y, width, height, textureRegion, vbo);
		// The scene is kept only to reach its activity when the button is touched.
		this.owner = menuScene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent event, float x, float y) {
		// Only the down action starts level 2. True is still returned for every action.
		if (event.isActionDown()) {
			this.owner.activity.startLevel(2);
		}
		return true;
	}
}
