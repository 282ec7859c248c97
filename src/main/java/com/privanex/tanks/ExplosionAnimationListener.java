package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

	final class ExplosionAnimationListener implements AnimatedSprite.IAnimationListener	{

	final Explosion owner;

	ExplosionAnimationListener(final Explosion arg1)	{
		super();
		this.owner = arg1;
	}

	/**
	 * Only the finish event acts. The explosion returns to its pool when its single play-through
	 * ends.
	 */
	public final void onAnimationFinished(final AnimatedSprite arg1)	{
		MainActivity.releaseExplosion(this.owner, this.owner.activity);
	}

	/**
	 * The remaining callbacks are deliberately empty.
	 */
	public final void onAnimationFrameChanged(final AnimatedSprite arg1, final int arg2, final int arg3)	{
	}

	public final void onAnimationLoopFinished(final AnimatedSprite arg1, final int arg2, final int arg3)	{
	}

	public final void onAnimationStarted(final AnimatedSprite arg1, final int arg2)	{
	}
}
