/*
 * A square animated sprite, spinnerSize on each side, that spins about its center forever at one
 * full turn every 2 seconds. The spin comes from a looping RotationModifier registered once in the
 * constructor. reset only unfreezes and shows the sprite, leaving its current angle and tile index
 * as they were.
 */
package com.privanex.tanks;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SpinningSprite extends AnimatedSprite {
	long elapsed = 0;
	int frame = 0;
	final MainActivity activity;

	public SpinningSprite(	MainActivity activity,
							final float pX,
							final float pY,
							final VertexBufferObjectManager vbo) {
		super(pX,
				pY,
				activity.spinnerSize, activity.spinnerSize,
				activity.spinnerTextureRegion, vbo);
		this.activity = activity;

		
		setRotationCenter(activity.spinnerSize / 2, activity.spinnerSize / 2);
		setZIndex(activity.spinnerZIndex);
		setCurrentTileIndex(0);
		setCullingEnabled(true);
		

		registerEntityModifier(new LoopEntityModifier(new RotationModifier(2, 0, 360)));
	}

	@Override
	public final void reset() {
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
