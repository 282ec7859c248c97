/*
 * The listener a ChaserTank passes to its firing animation. When that animation finishes, it sets
 * ready and alive back to true and restarts the looping frames 0 to 7 at 100 ms each, which lets
 * onHit fire again. The start, frame-change and loop callbacks do nothing.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class TankAnimListener implements IAnimationListener {
    final ChaserTank tank;

    TankAnimListener(ChaserTank paramChaserTank) {
        this.tank = paramChaserTank;
    }

    @Override
    public final void onAnimationFinished(AnimatedSprite paramAnimatedSprite) {
        this.tank.ready = true;
        this.tank.alive = true;
        this.tank.animate(new long[] { 100L, 100L, 100L, 100L, 100L, 100L, 100L, 100L }, 0, 7, true);
    }

    @Override
    public final void onAnimationFrameChanged(AnimatedSprite paramAnimatedSprite, int paramInt1, int paramInt2) {
    }

    @Override
    public final void onAnimationLoopFinished(AnimatedSprite paramAnimatedSprite, int paramInt1, int paramInt2) {
    }

    @Override
    public final void onAnimationStarted(AnimatedSprite paramAnimatedSprite, int paramInt) {
    }
}
