/*
 * Configures a yellow missile enemy that copies health, speed and attack interval from the game's
 * missile settings and deals a fixed 5 damage. Its explosion runs the base behaviour first and
 * then MainActivity.handleMissileHit.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class MissileSprite extends AttackingEnemy {
    final MainActivity game;

    public MissileSprite(MainActivity mainActivity, float f, float f2, VertexBufferObjectManager vertexBufferObjectManager) {
        super(mainActivity, vertexBufferObjectManager);
        this.game = mainActivity;
        this.maxHealth = mainActivity.missileHealth;
        this.health = mainActivity.missileHealth;
        setColor(1.0f, 1.0f, 0.0f);
        this.moveSpeed = mainActivity.missileSpeed;
        this.animationDelay = mainActivity.missileAttackInterval;
        this.damage = 5.0f;
    }

    @Override
    public final void explode() {
        super.explode();
        MainActivity.handleMissileHit(this.game, this);
    }
}
