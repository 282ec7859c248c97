package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

/**
 * Handles the end of an animation. For kind 0 the finished
 * AnimatedEffect is handed back to the game; otherwise the TurretEnemy
 * is marked ready again and its looping frames 0-3 are restarted.
 */
final class SpriteAnimationListener implements IAnimationListener {
    public final int kind;
	private final AnimatedSprite target;
	
	public SpriteAnimationListener(final AnimatedSprite target, final int kind) {
        this.kind = kind;
		this.target = target;
	}

    @Override
    public void onAnimationStarted(final AnimatedSprite pAnimatedSprite, final int pInitialLoopCount) {
    }

    @Override
    public void onAnimationFrameChanged(final AnimatedSprite pAnimatedSprite, final int pOldFrameIndex, final int pNewFrameIndex) {
    }

    @Override
    public void onAnimationLoopFinished(final AnimatedSprite pAnimatedSprite, final int pRemainingLoopCount, final int pInitialLoopCount) {
    }

    @Override
    public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {
    	// The kind fixed at construction decides the cast. Kind 0 needs an AnimatedEffect target
    	// and any other kind a TurretEnemy; a mismatch throws ClassCastException.
    	switch(kind)
    	{
	    	case 0:
	    		final AnimatedEffect finishedEffect = (AnimatedEffect)target;
	            MainActivity.onExplosionFinished(finishedEffect.game, finishedEffect);
	            break;
	    	default :
            	final TurretEnemy enemy = (TurretEnemy)target;
            	// Restoring ready lets the enemy react to the next hit.
            	enemy.ready = true;
            	enemy.alive = true;
            	// Restarts the four-frame 100 ms base loop after the one-shot animation.
            	enemy.animate(new long[]{100L, 100L, 100L, 100L}, 0, 3, true);
	    		break;
    	}
    }
}
