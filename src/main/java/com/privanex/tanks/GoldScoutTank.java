/*
 * Defines the gold scout, a plain EnemyTank with health, speed and damage taken from the activity
 * and a score of 17. Its explode runs the base explode and then the gold-scout handler.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class GoldScoutTank extends EnemyTank {
    final MainActivity activity;

    public GoldScoutTank(MainActivity mainActivity, float f, float f2, VertexBufferObjectManager vertexBufferObjectManager) {
        super(mainActivity, vertexBufferObjectManager);
        this.activity = mainActivity;
        float f3 = mainActivity.goldScoutTankHealth;
        this.maxHealth = f3;
        this.health = f3;
        setColor(1.0f, 1.0f, 0.0f);
        this.moveSpeed = mainActivity.goldScoutTankMoveSpeed;
        this.damage = mainActivity.goldScoutTankDamage;
        this.scoreValue = 17.0f;
    }

    @Override
    public final void explode() {
        // Unlike the cyan tanks, this explode sets no exploded flag and adds no coins.
        super.explode();
        MainActivity.handleGoldScoutTankExplosion(this.activity, this);
    }
}
