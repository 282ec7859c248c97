/*
 * Ends the round when the explosion animation finishes. The explosion is hidden and frozen, the
 * menu comes back, the high score rises if the score beats it, and progress is saved. The start,
 * frame and loop callbacks do nothing.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class GameOverAnimationListener implements IAnimationListener {

	final ExplosionSprite explosion;

	GameOverAnimationListener(final ExplosionSprite aExplosionSprite)
	{
		explosion = aExplosionSprite;
	}
	
	@Override
	public void onAnimationStarted(AnimatedSprite animatedSprite,
			int initialLoopCount) {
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
	public void onAnimationFinished(AnimatedSprite animatedSprite) {
		// Hiding the explosion and ignoring its updates stops it drawing or animating after the
		// round ends.
		explosion.setVisible(false);
		explosion.setIgnoreUpdate(true);
		// The high-score check below uses a strict comparison, so a score equal to the high score
		// leaves it unchanged.
		explosion.activity.setMenuVisible(true);

		// Update the high score, too.
		
		if (explosion.activity.score > explosion.activity.highScore)
			explosion.activity.highScore = explosion.activity.score;
		// This runs after the high-score check above, so a new high score is saved too.
		explosion.activity.saveProgress();
	}

}
