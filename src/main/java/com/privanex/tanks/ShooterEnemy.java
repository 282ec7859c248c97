/*
 * onHit moves the enemy toward the tank on every call and starts frames 4 to 7 on contact, with a
 * SpriteAnimListener of kind 1 restoring the idle loop afterwards. The ready and alive flags are
 * cleared by the attack and set again by that listener.
 */
package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Contact enemy: it always moves toward the player's tank and damages the player on touch, once per ready
 * cycle.
 */
public class ShooterEnemy extends Bomb {

    final MainActivity game;
    long attackFrameDuration;
    AnimatedSprite.IAnimationListener animationListener;

    public ShooterEnemy(final MainActivity game, final VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(game, -200, -200, game.shooterEnemyWidth, game.shooterEnemyHeight, game.shooterTexture, pSpriteVertexBufferObject);
        this.game = game;
        this.attackFrameDuration = game.shooterAttackFrameDuration;
        animate(new long[]{100, 100, 100, 100}, 0, 3, true);
        this.width = game.shooterEnemyWidth;
        this.height = game.shooterEnemyHeight;
        this.size = game.shooterEnemyWidth;
        // Any kind other than 0 makes SpriteAnimListener treat its target as a ShooterEnemy and
        // re-arm it when the animation ends.
        animationListener = new SpriteAnimListener(this, 1);
    }

    @Override
    public void explode() {
        super.explode();
        if (game.soundEnabled && game.explosionSound != null) {
            game.explosionSound.play();
        }
    }

    @Override
    public final void onHit() {
        float centerX = getX() + width / 2;
        float centerY = getY() + height / 2;
        angleFromPlayer = (float) Math.atan2(centerY - game.tankCenterY, centerX - game.tankCenterX);
        setRotation((float) (angleFromPlayer * 180 / Math.PI + 90)); // Корректировка угла

        // Движение
        elapsed = (float) (-moveSpeed * Math.cos(angleFromPlayer));
        // The negated cos and sin of the tank-to-enemy angle give a velocity of size moveSpeed
        // aimed at the tank centre.
        float velocityY = (float) (-moveSpeed * Math.sin(angleFromPlayer));
        Vector2 velocity = Vector2Pool.obtain(elapsed, velocityY);
        body.setLinearVelocity(velocity);
        Vector2Pool.recycle(velocity);
        // Атака
        if (collidesWith(game.playerTank)) {
            if (ready) {
                ready = false;
                alive = false;
                // The re-arm comes after three 100 ms frames plus attackFrameDuration, so 400
                // gives a 700 ms wait between hits.
                animate(new long[]{100, 100, 100, attackFrameDuration}, 4, 7, false, animationListener);
                // The player is damaged at contact, while the animation only sets when the next
                // hit may land.
                game.damagePlayer(damage);
                if (game.shotSound != null && game.soundEnabled) {
                    game.shotSound.play();
                }
            }
        }
    }

    @Override
    public final void reset() {
        animate(new long[]{100, 100, 100, 100}, 0, 3, true);
        super.reset();
    }
}
