/*
 * Listens to an impact sprite's animation and hands the sprite back to the impact pool when the
 * animation finishes. The start, frame and loop callbacks do nothing.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class ReturnAnimationListener implements IAnimationListener{

	final ImpactSprite sprite;
	
	ReturnAnimationListener(final ImpactSprite s)
	{
		sprite = s;
	}
	
	@Override
	public void onAnimationFinished(AnimatedSprite animatedSprite) {
		// This recycle helper takes the sprite first and the activity second, the reverse of the
		// other recycle helpers.
		MainActivity.recycleImpactSprite(sprite, sprite.activity);
	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite animatedSprite,
			int frameIndex, int oldFrameIndex) {
		
	}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite animatedSprite,
			int loopNumber, int newLoop) {
		
	}

	@Override
	public void onAnimationStarted(AnimatedSprite animatedSprite,
			int initialLoopCount) {
		
	}

}
