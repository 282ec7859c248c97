/*
 * Configures a shooting enemy tank from the activity's yellow-tank speed, health and score, and
 * reports its destruction to the activity.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class YellowTankSprite2 extends ShooterEnemy {

    final MainActivity activity;

    public YellowTankSprite2(MainActivity activity, float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(activity, pVertexBufferObjectManager);
        this.activity = activity;
        this.moveSpeed = activity.yellowTankSpeed;
        setColor(0.5f, 0.99f, 0.0f);
        // Health starts equal to maxHealth.
        this.maxHealth = this.health = activity.yellowTankHealth;
        this.scoreValue = activity.yellowTankScore;
        this.centerOffsetY = 1.0f;
    }

    @Override // com.privanex.tanks.ShooterEnemy
    public final void explode() {
        // The base explosion runs before the activity's yellow-tank handler gets this instance.
        super.explode();
        MainActivity.onYellowTankDestroyed(this.activity, this);
    }
}
