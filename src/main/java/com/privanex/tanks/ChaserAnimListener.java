/*
 * Re-arms a ChaserEnemy when its non-looping attack animation ends; the other callbacks do
 * nothing.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;

final class ChaserAnimListener implements AnimatedSprite.IAnimationListener {
    final ChaserEnemy owner;

    ChaserAnimListener(ChaserEnemy enemy) {
        owner = enemy;
    }

    @Override
    public final void onAnimationFinished(AnimatedSprite sprite) {
        ChaserEnemy enemy = owner;
        // Setting ready and alive again lets the next touch in onHit attack, and the 8-frame 70 ms
        // loop returns the chaser to its moving look.
        enemy.ready = true;
        enemy.alive = true;
        enemy.animate(new long[]{70, 70, 70, 70, 70, 70, 70, 70}, 0, 7, true);
    }

    @Override
    public final void onAnimationFrameChanged(AnimatedSprite sprite, int oldFrameIndex, int newFrameIndex) {
    }

    @Override
    public final void onAnimationLoopFinished(AnimatedSprite sprite, int remainingLoopCount, int initialLoopCount) {
    }

    @Override
    public final void onAnimationStarted(AnimatedSprite sprite, int initialLoopCount) {
    }
}
