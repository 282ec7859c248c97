package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

/**
 * Listens to the hit animation of an EnemyTank. Once that animation
 * finishes, the tank is marked ready again and its looping frames 0-3
 * are restarted.
 */
final class ReloopAnimationListener implements IAnimationListener {
    private final EnemyTank tank;

    ReloopAnimationListener(final EnemyTank tank) {
        this.tank = tank;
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

    /**
     * Called when the hit animation finishes. Marks the enemy as
     * ready and starts the looping animation again.
     *
     * @param pAnimatedSprite The sprite whose animation finished.
     */
    @Override
    public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {
        // Both flags come back together. EnemyTank.onHit starts a new hit only while ready is
        // true, so this is what lets the next contact count.
        this.tank.ready = true;
        this.tank.alive = true;
        // Frames 0-3 at 100 ms each, looping: the same base loop the tank gets in its constructor
        // and in reset.
        this.tank.animate(new long[]{100L, 100L, 100L, 100L}, 0, 3, true);
    }
}
