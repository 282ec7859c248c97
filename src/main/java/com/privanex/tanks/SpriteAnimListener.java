/*
 * Animation-end callback whose kind picks the action. Kind 0 returns a finished Flame to its
 * owner's pool, and any other kind re-arms a ShooterEnemy and restarts its idle loop.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;

final class SpriteAnimListener implements AnimatedSprite.IAnimationListener {
    public final int kind;

    final AnimatedSprite target;

    public SpriteAnimListener(AnimatedSprite sprite, int listenerKind) {
        kind = listenerKind;
        target = sprite;
    }

    @Override
    public final void onAnimationFinished(AnimatedSprite sprite) {
        switch (kind) {
            case 0:
                // The stored target is used, not the sprite argument, so kind 0 needs the target
                // to be a Flame.
                Flame flame = (Flame) target;
                MainActivity.releaseFlame(flame.owner, flame);
                break;
            default:
                // Every kind other than 0 lands here, so the target must then be a ShooterEnemy or
                // the cast throws.
                ShooterEnemy shooter = (ShooterEnemy) target;
                shooter.ready = true;
                shooter.alive = true;
                shooter.animate(new long[]{100, 100, 100, 100}, 0, 3, true);
                break;
        }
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
