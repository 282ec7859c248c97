/*
 * Configures a red turret enemy from the activity's red-tank speed, health, score and aggro range,
 * and notifies the activity when it explodes.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RedTankSprite3 extends TurretEnemy {

    final MainActivity activity;

    public RedTankSprite3(MainActivity activity, float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(activity, pVertexBufferObjectManager);
        this.activity = activity;
        this.moveSpeed = activity.redTankSpeed;
        setColor(1.0f, 0.0f, 0.0f);
        // Health starts equal to maxHealth.
        this.maxHealth = this.health = activity.redTankHealth;
        this.scoreValue = activity.redTankScore;
        this.aggroRange = activity.redTankAggroRange;
        this.centerOffsetY = 12.0f;
    }

    @Override // com.privanex.tanks.TurretEnemy
    public final void explode() {
        // The base explosion runs first; the activity's red-tank handler then receives this
        // instance.
        super.explode();
        MainActivity.onRedTankDestroyed(this.activity, this);
    }
}
