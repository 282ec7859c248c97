/*
 * Sets up an EnemyTank from the activity's settings: health and maxHealth both get
 * enemyTankHealth, so it starts at full health, and it is worth a score of 5. After the base
 * explosion it reports itself to MainActivity.onEnemySpriteDestroyed.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The plain enemy tank, with the enemy-tank health and speed: it drives at the player and hits on
 * contact (see EnemyTank). The x and y arguments are not used.
 */
public final class EnemySprite extends EnemyTank {

    final MainActivity activity;

    public EnemySprite(MainActivity activity, float pX, float pY, VertexBufferObjectManager vbo) {
        super(activity, vbo);
        this.activity = activity;
        maxHealth = health = activity.enemyTankHealth;
        moveSpeed = activity.enemyTankSpeed;
        scoreValue = 5f;
    }

    @Override
    public final void explode() {
        super.explode();
        MainActivity.onEnemySpriteDestroyed(activity, this);
    }
}
