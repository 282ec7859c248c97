package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Defines the yellow tank, a ChaserTank2 whose health, speed, damage and aggro range come from the
 * activity's yellow-tank settings, with a score of 26. Its explode runs the base explode and then
 * the yellow-tank handler.
 */
public final class YellowTank extends ChaserTank2 {
    final MainActivity activity2;

    public YellowTank(MainActivity mainActivity, float f, float f2, VertexBufferObjectManager vertexBufferObjectManager) {
        super(mainActivity, vertexBufferObjectManager);
        this.activity2 = mainActivity;
        float f3 = mainActivity.yellowTankHealth;
        this.maxHealth = f3;
        this.health = f3;
        setColor(1.0f, 1.0f, 0.0f);
        this.moveSpeed = mainActivity.yellowTankMoveSpeed;
        this.damage = mainActivity.yellowTankDamage;
        // The aggro setting goes into range here, where the other enemies use aggroRange.
        this.range = mainActivity.yellowTankAggroRange;
        this.scoreValue = 26.0f;
    }

    @Override
    public final void explode() {
        // No coins or exploded flag here, only the base explode and the handler.
        super.explode();
        MainActivity.handleYellowTankExplosion(this.activity2, this);
    }
}
