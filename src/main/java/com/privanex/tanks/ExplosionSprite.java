/*
 * Orange explosion animation, drawn on the explosion layer, whose side is twice explosionRadius: a
 * radius of 40 gives 80 by 80. It holds a GameOverAnimationListener, which ends the round when the
 * animation finishes.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ExplosionSprite extends AnimatedSprite {

	final MainActivity activity;
	IAnimationListener listener;
	
    public ExplosionSprite(final MainActivity aActivity,
			VertexBufferObjectManager vertexBufferObjectManager) {
		// The sprite starts at the origin, so a caller has to position it before showing it.
		super(0, 0, aActivity.explosionRadius*2.0f, aActivity.explosionRadius*2.0f, aActivity.effectTextureRegion, vertexBufferObjectManager);
		activity = aActivity;
	    this.setZIndex(activity.explosionLayer);
	    this.setCullingEnabled(true);
	    this.setColor( 1.0f, 0.4f, 0.0f );
	    listener = new GameOverAnimationListener(ExplosionSprite.this);
	}

}
