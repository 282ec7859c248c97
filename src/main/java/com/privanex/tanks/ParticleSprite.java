package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A particle pooled by SpritePool (any type but 0). Recycling hides it and drops it from particles.
 */
public final class ParticleSprite extends Sprite {

	final MainActivity activity;

	public ParticleSprite(MainActivity activity, float x, float y, VertexBufferObjectManager vbo) {
		super(x, y, activity.physicsSpriteSize, activity.physicsSpriteSize, activity.physicsSpriteTextureRegion, vbo);
		this.activity = activity;
		setZIndex(activity.physicsSpriteZIndex);
		setCullingEnabled(true);
	}

	@Override
	public void reset() {
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
