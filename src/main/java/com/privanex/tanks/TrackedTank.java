package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The blast a HomingEnemy leaves where it blows up: twice the enemy's size, so that placed at the
 * enemy's corner minus half its size it is centred on the enemy. It plays its frames once, then
 * goes back to its pool.
 */
public final class TrackedTank extends AnimatedSprite {

    final MainActivity activity;
    final IAnimationListener animationListener;

    public TrackedTank(MainActivity activity, float x, float y, VertexBufferObjectManager vbo) {
        super(x, y, activity.homingEnemyWidth * 2, activity.homingEnemyHeight * 2, activity.explosionRegion, vbo);
        this.activity = activity;
        setZIndex(activity.effectZIndex);
        setCullingEnabled(true);
        animationListener = new IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite sprite, int initialLoopCount) {
            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite sprite, int oldFrameIndex, int newFrameIndex) {
            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite sprite, int remainingLoopCount, int initialLoopCount) {
            }

            @Override
            public void onAnimationFinished(AnimatedSprite sprite) {
                MainActivity.onTrackedTankFinished(TrackedTank.this.activity, TrackedTank.this);
            }
        };
    }

    @Override
    public void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
