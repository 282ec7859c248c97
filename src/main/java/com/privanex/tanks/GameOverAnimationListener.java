package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

/**
 * Hides the finished explosion and returns to the menu. Only onAnimationFinished acts; the other
 * callbacks do nothing.
 */
final class GameOverAnimationListener implements IAnimationListener {

	final ExplosionSprite es;

	GameOverAnimationListener(final ExplosionSprite aExplosionSprite)
	{
		es = aExplosionSprite;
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
		es.setVisible(false);
		es.setIgnoreUpdate(true);
		es.activity.setMenuVisible(true);

		// Update the high score, too.
		
		if (es.activity.score > es.activity.highScore)
			es.activity.highScore = es.activity.score;
		// This runs after the high-score check above, so a new high score is saved too.
		es.activity.saveProgress();
	}

}
