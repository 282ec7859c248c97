/*
 * Configures a basic enemy tank from the activity's green-tank speed, health and score values, and
 * tells the activity when it is destroyed.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class GreenTankSprite3 extends EnemyTank {

    final MainActivity activity;

    public GreenTankSprite3(MainActivity activity, float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(activity, pVertexBufferObjectManager);
        this.activity = activity;
        this.moveSpeed = activity.greenTankSpeed;
        setColor(0.5f, 0.99f, 0.0f);
        // Health and maxHealth are set together, so the tank spawns at full health.
        this.maxHealth = this.health = activity.greenTankHealth;
        this.scoreValue = activity.greenTankScore;
        this.centerOffsetY = 16.0f;
    }

    @Override // com.privanex.tanks.EnemyTank
    public final void explode() {
        super.explode();
        MainActivity.onGreenTankDestroyed(this.activity, this);
    }
}
