/*
 * Configures a cyan enemy tank whose health, speed, attack interval, kamikaze threshold, range and
 * reload time are copied from the game's enemy tank settings in the constructor, with damage fixed
 * at 100. Its explosion also flags the hit, hands the tank to MainActivity.handleEnemyTankHit and
 * may add score.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class EnemyTankSprite extends AimingEnemy {
    final MainActivity game2;

    public EnemyTankSprite(MainActivity mainActivity, float f, float f2, VertexBufferObjectManager vertexBufferObjectManager) {
        super(mainActivity, vertexBufferObjectManager);
        this.game2 = mainActivity;
        this.maxHealth = mainActivity.enemyTankHealth;
        this.health = mainActivity.enemyTankHealth;
        setColor(0.0f, 1.0f, 1.0f);
        this.moveSpeed = this.game2.enemyTankSpeed;
        this.attackFrameDuration = this.game2.enemyTankAttackInterval;
        this.kamikazeHealth = this.game2.enemyTankKamikazeHealth;
        this.aggroRange = this.game2.enemyTankRange;
        this.damage = 100.0f;
        this.reloadTime = this.game2.enemyTankReloadTime;
    }

    @Override
    public final void explode() {
        // enemyTankHit is set before super.explode and handleEnemyTankHit run, so both can read
        // it. The 55 points are added only when health has reached zero or below after both calls.
        this.game2.enemyTankHit = true;
        super.explode();
        MainActivity mainActivity = this.game2;
        MainActivity.handleEnemyTankHit(mainActivity, this);
        if (this.health <= 0.0f) {
            mainActivity.score += 55;
        }
    }
}
