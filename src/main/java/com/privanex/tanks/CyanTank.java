/*
 * Defines the cyan tank, a ShooterEnemy whose health, speed, damage and attack frame time all come
 * from the activity's cyan-tank settings. On explode it flags the activity, runs the base explode
 * and the shared cyan-tank handler, then pays 10 coins if the tank was destroyed.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class CyanTank extends ShooterEnemy {
    final MainActivity activity;

    public CyanTank(MainActivity mainActivity, float f, float f2, VertexBufferObjectManager vertexBufferObjectManager) {
        super(mainActivity, vertexBufferObjectManager);
        this.activity = mainActivity;
        float f3 = mainActivity.cyanTankHealth;
        // Health and maxHealth get the same value, so every new tank starts at full strength.
        this.maxHealth = f3;
        this.health = f3;
        setColor(0.0f, 1.0f, 1.0f);
        this.moveSpeed = mainActivity.cyanTankMoveSpeed;
        this.damage = mainActivity.cyanTankDamage;
        this.attackFrameDuration = mainActivity.cyanTankAttackFrameDuration;
        this.scoreValue = 10.0f;
    }

    @Override
    public final void explode() {
        MainActivity mainActivity = this.activity;
        mainActivity.enemyExploded = true;
        super.explode();
        MainActivity.handleCyanTankExplosion(mainActivity, this);
        // Coins are paid only when health is spent, so an explode with health left, say 3.0, adds
        // nothing.
        if (this.health <= 0.0f) {
            mainActivity.coins += 10;
        }
    }
}
