/*
 * Defines the gold tank, an AimingEnemy whose health, speed, damage, aggro range and kamikaze
 * health come from the activity's gold-tank settings. On explode it runs the base explode and then
 * the gold-tank handler, with no flag and no coins.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class GoldTank extends AimingEnemy {
    final MainActivity activity;

    public GoldTank(MainActivity mainActivity, float f, float f2, VertexBufferObjectManager vertexBufferObjectManager) {
        super(mainActivity, vertexBufferObjectManager);
        this.activity = mainActivity;
        float f3 = mainActivity.goldTankHealth;
        this.maxHealth = f3;
        this.health = f3;
        setColor(1.0f, 1.0f, 0.0f);
        this.moveSpeed = mainActivity.goldTankMoveSpeed;
        this.damage = mainActivity.goldTankDamage;
        this.aggroRange = mainActivity.goldTankAggroRange;
        this.scoreValue = 29.0f;
        this.kamikazeHealth = mainActivity.goldTankKamikazeHealth;
    }

    @Override
    public final void explode() {
        // The base explode runs before the type's handler, the same order every tank here uses.
        super.explode();
        MainActivity.handleGoldTankExplosion(this.activity, this);
    }
}
