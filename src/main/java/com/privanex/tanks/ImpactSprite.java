/*
 * Hit-effect animation on the sprite layer, sized impactSize and using the shared effect texture.
 * Its ReturnAnimationListener hands it back to the impact pool when the animation finishes.
 * reset() readies it for reuse at the tank's position.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ImpactSprite extends AnimatedSprite {

	final MainActivity activity;
	IAnimationListener listener;
	
	public ImpactSprite(final MainActivity activity, final float pX,
				final float pY, VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, activity.impactSize, activity.impactSize, activity.effectTextureRegion, vertexBufferObjectManager);
		this.activity = activity;
		setZIndex(activity.spriteLayer);
	    setCullingEnabled(true);
	    // The listener is built once per sprite and kept, so each reuse can pass the same instance
	    // to the animation.
	    listener = new ReturnAnimationListener(ImpactSprite.this);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void reset()
    {
    	// Unlike dust and projectiles, the top-left corner goes at the tank centre, not the
    	// sprite's centre. With impactSize 32 and the tank at (100, 50), the sprite covers (100,
    	// 50) to (132, 82).
    	setPosition(activity.tankCenterX, activity.tankCenterY);
        setIgnoreUpdate(false);
        setVisible(true);
        // The size is restored here because it may have changed during the previous use.
        setSize(activity.impactSize, activity.impactSize);
    }
}
