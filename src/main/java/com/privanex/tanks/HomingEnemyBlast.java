/*
 * An explosion sprite that MainActivity.obtainHomingEnemyBlast hands out from enemyPool2. When its
 * animation ends, its own listener sends it back to that pool. reset makes a recycled blast
 * updatable and visible again. The caller places the blast and starts the animation, passing
 * animationListener so that the return to the pool happens.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The blast a HomingEnemy leaves when it explodes: twice the enemy's size, centred on it. It plays
 * its four frames once and then goes back to its pool (EnemyPool, any type but 0 and 1).
 */
public final class HomingEnemyBlast extends AnimatedSprite {

	final MainActivity activity;
	final IAnimationListener animationListener;

	public HomingEnemyBlast(MainActivity activity, float x, float y, VertexBufferObjectManager vbo) {
		// With the 40 by 40 homing enemy the blast is 80 by 80, drawn from explosionRegion.
		super(x, y, activity.homingEnemyWidth * 2, activity.homingEnemyHeight * 2, activity.explosionRegion, vbo);
		this.activity = activity;
		setZIndex(activity.explosionZIndex);
		// With culling on, the blast is not drawn while it is outside the camera.
		setCullingEnabled(true);
		animationListener = new IAnimationListener() {
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				// HomingEnemyBlast.this is the blast itself, not the anonymous listener, so the
				// sprite goes back to enemyPool2.
				HomingEnemyBlast.this.activity.enemyPool2.recyclePoolItem(HomingEnemyBlast.this);
			}
		};
	}

	/**
	 * Undoes what EnemyPool does on recycle. The caller places and animates the blast.
	 */
	@Override
	public void reset() {
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
