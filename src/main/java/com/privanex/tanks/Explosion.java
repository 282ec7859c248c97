package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class Explosion extends AnimatedSprite {
	
	final MainActivity activity;
	AnimatedSprite.IAnimationListener listener;
	
	public Explosion(MainActivity activity0, final float pX, final float pY, final VertexBufferObjectManager pVertexBufferObjectManager)	{
		super(pX, pY, activity0.explosionSize, activity0.explosionSize, activity0.explosionRegion, pVertexBufferObjectManager);
		this.activity = activity0;
		this.setZIndex(activity0.projectileZIndex);
		this.setCullingEnabled(true);
		// One listener per explosion, reused on every animate call.
		this.listener = new ExplosionAnimationListener(this);
     	}

    protected final void onManagedUpdate(final float pSecondsElapsed)	{
		super.onManagedUpdate(pSecondsElapsed);
     	}
   
    /**
     * Unlike the missile, the corner is placed at resetX/resetY rather than the centre.
     */
    public final void reset()	{
		this.setPosition(this.activity.resetX, this.activity.resetY);
		this.setIgnoreUpdate(false);
		this.setVisible(true);
		MainActivity activity0 = this.activity;
		float f = activity0.explosionSize;
		// Restores the square explosionSize, so any resize made while in use does not carry over.
		this.setSize(f, f);
    	}
}
