/*
 * Configures a chaser enemy tank from the activity's blue-tank speed, health, score and
 * chase-range values, and reports its destruction to the activity.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BlueTankSprite extends ChaserTank {

    final MainActivity activity;

    public BlueTankSprite(MainActivity activity, float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(activity, pVertexBufferObjectManager);
        this.activity = activity;
        this.moveSpeed = activity.blueTankSpeed;
        setColor(0.5f, 0.99f, 0.0f);
        // Health and maxHealth take the same value, so the tank starts at full health.
        this.maxHealth = this.health = activity.blueTankHealth;
        this.scoreValue = activity.blueTankScore;
        this.chaseRange = activity.blueTankChaseRange;
        this.centerOffsetY = 19.0f;
    }

    @Override // com.privanex.tanks.ChaserTank
    public final void explode() {
        // The base explosion runs first; the activity's blue-tank handler then receives this
        // instance.
        super.explode();
        MainActivity.onBlueTankDestroyed(this.activity, this);
    }
}
