package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A plain enemy pooled by SpritePool (type 0), drawn as an enemy tank. It does what Bomb does and,
 * once exploded, goes back to its pool, which drops it from bombs.
 */
public final class EnemySprite extends Bomb {

	public EnemySprite(MainActivity activity, float x, float y, VertexBufferObjectManager vbo) {
		super(activity, x, y, activity.enemyTankWidth, activity.enemyTankHeight, activity.enemyTankRegion, vbo);
	}

	@Override
	public void explode() {
		super.explode();
		activity.spritePool0.recyclePoolItem(this);
	}
}
