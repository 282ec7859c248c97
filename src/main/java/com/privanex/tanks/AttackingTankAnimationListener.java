package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;

/**
 * When an animation it listens to finishes, it sets the owning AimingEnemy's ready and alive to
 * true and restarts a looping animation on frames 0 to 3 at 100 ms per frame; its start, loop and
 * frame-change callbacks are empty.
 */
final class AttackingTankAnimationListener implements AnimatedSprite.IAnimationListener {
	final AimingEnemy owner;
	
	AttackingTankAnimationListener(AimingEnemy bomb0) {
		owner = bomb0;
	}

	@Override
	public final void onAnimationStarted(AnimatedSprite animatedSprite, int initialLoopCount) {
	}

	@Override
	public final void onAnimationLoopFinished(AnimatedSprite animatedSprite, int remainingLoopCount, int initialLoopCount) {
	}

	@Override
	public final void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex, int newFrameIndex) {
	}

	@Override
	public final void onAnimationFinished(AnimatedSprite animatedSprite) {
		owner.ready = true;
		owner.alive = true;
		final long duration0[] = { 100, 100, 100, 100 };
		owner.animate(duration0, 0, 3, true);
	}
}
