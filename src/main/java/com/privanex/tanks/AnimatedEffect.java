package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A reusable animated sprite used to play explosion effects. It keeps
 * a listener that hands the effect back to the game when its animation
 * completes.
 */
public final class AnimatedEffect extends AnimatedSprite {

    final MainActivity game;
	/**
	 * The listener that hands this effect back to the game when the
	 * animation finishes.
	 */
	IAnimationListener listener;

	public AnimatedEffect(final MainActivity activity, final float x, final float y, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(x, y, activity.explosionSize, activity.explosionSize, activity.explosionRegion, pVertexBufferObjectManager);
		game=activity;
		// Z order used for effects
		setZIndex(game.explosionZIndex);
		setCullingEnabled(true);
		// Kind 0 makes SpriteAnimationListener hand this effect to
		// MainActivity.onExplosionFinished when its animation ends.
		listener=new SpriteAnimationListener(this, 0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		// Reverses what EntityPool2 does on recycle. Position and animation are left as they were.
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
