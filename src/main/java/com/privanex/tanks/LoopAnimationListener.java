/*
 * Watches the one-shot animation of a ChaserTank2. When it ends, the tank is marked ready and
 * alive and switched to an endless two-frame loop. The other animation callbacks do nothing.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class LoopAnimationListener implements IAnimationListener {

	final ChaserTank2 owner;

	LoopAnimationListener(ChaserTank2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationFinished(
			AnimatedSprite pAnimatedSprite) {

			// Both flags are set only here, so the tank counts as ready and alive only after its
			// first animation completes.
			owner.ready = true;
			owner.alive = true;
			// Loops frames 0 and 1 at 200 ms each, forever.
			owner.animate(new long[] { 200,200 }, 0, 1, true); 
		
	}

	@Override
	public final void onAnimationStarted(
			AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
	}

	@Override
	public final void onAnimationLoopFinished(
			AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
			int pInitialLoopCount) {
	}

	@Override
	public void onAnimationFrameChanged(
			AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
			int pNewFrameIndex) {
	}
}
