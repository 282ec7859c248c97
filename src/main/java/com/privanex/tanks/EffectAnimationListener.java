package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

/**
 * A reusable listener for helicopter and cannon animations. When the
 * helicopter finishes its attack animation, it restarts its looping
 * frames. When a cannon animation ends, the cannon is handed back to
 * the game.
 */
final class EffectAnimationListener implements IAnimationListener {
    public final int kind;
	private final AnimatedSprite target;

	public EffectAnimationListener(final AnimatedSprite target, final int kind) {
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
    	// kind picks the cast: 0 needs a HelicopterSprite target and anything else a Cannon.
    	switch(kind)
    	{
	    	case 0:
	    		final HelicopterSprite heli = (HelicopterSprite)target;
                heli.ready = true;
                heli.alive = true;
                // Restores the six-frame 20 ms loop over frames 0-5 that HelicopterSprite starts
                // with. ready set true lets onHit start the next attack.
                heli.animate(new long[]{20L, 20L, 20L, 20L, 20L, 20L}, 0, 5, true);
	    		break;
	    	default:
	    		final Cannon bomb = (Cannon)target;
                // The cannon is handed to the game through its own game reference.
                MainActivity.onCannonAnimationFinished(bomb.game, bomb);
	    		break;
    	}
    }
}
