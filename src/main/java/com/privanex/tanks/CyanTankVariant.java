/*
 * Defines the turret form of the cyan tank, a TurretEnemy that also copies aggro range and
 * projectile speed from the activity's settings. Its explode follows the same pattern as
 * CyanTank's but pays 25 coins on a kill.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class CyanTankVariant extends TurretEnemy {
    final MainActivity activity;

    public CyanTankVariant(MainActivity mainActivity, float f, float f2, VertexBufferObjectManager vertexBufferObjectManager) {
        super(mainActivity, vertexBufferObjectManager);
        this.activity = mainActivity;
        float f3 = mainActivity.cyanTankVariantHealth;
        this.maxHealth = f3;
        this.health = f3;
        setColor(0.0f, 1.0f, 1.0f);
        this.moveSpeed = mainActivity.cyanTankVariantMoveSpeed;
        this.damage = mainActivity.cyanTankVariantDamage;
        this.aggroRange = mainActivity.cyanTankVariantAggroRange;
        this.attackFrameDuration = mainActivity.cyanTankVariantAttackFrameDuration;
        this.projectileSpeed = mainActivity.cyanTankVariantProjectileSpeed;
        // It scores 40, four times the plain cyan tank's 10.
        this.scoreValue = 40.0f;
    }

    @Override
    public final void explode() {
        MainActivity mainActivity = this.activity;
        // The flag is already set when super.explode and the cyan-variant handler run.
        mainActivity.enemyExploded = true;
        super.explode();
        MainActivity.handleCyanTankVariantExplosion(mainActivity, this);
        // Pays 25 coins only if health is at or below zero, for example after a final hit that
        // leaves -2.0.
        if (this.health <= 0.0f) {
            mainActivity.coins += 25;
        }
    }
}
