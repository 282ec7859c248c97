/*
 * Rearms an AttackingEnemy when its attack animation ends: it sets ready and alive back to true
 * and restarts the looping animation on frames 0 to 3 at 100 ms per frame. The start, loop and
 * frame-change callbacks do nothing.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;

final class AttackingEnemyAnimationListener implements AnimatedSprite.IAnimationListener {
	final AttackingEnemy owner;
	
	AttackingEnemyAnimationListener(AttackingEnemy bomb0) {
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
