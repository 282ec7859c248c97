/*
 * Enemy that walks toward the player's tank on each onHit call and, once close enough and inside
 * the map, launches a KamikazeBomb from where it stands, then holds still. onHit turns the sprite
 * toward the tank and picks chasing or attacking. An attack clears ready and alive and plays
 * frames 4 to 6 with animationListener attached. The launched bomb takes this enemy's damage and
 * kamikazeHealth.
 */
package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AimingEnemy extends Bomb {

    final MainActivity game;
    /**
     * Set to 100 by the constructor and compared with the distance from the tank centre to this
     * sprite's top-left corner.
     */
    float aggroRange;
    long attackFrameDuration;
    AnimatedSprite.IAnimationListener animationListener;
    float kamikazeHealth;
    // Set by EnemyTankSprite from enemyTankReloadTime; the launch pause itself is attackFrameDuration.
    long reloadTime;

    public AimingEnemy(final MainActivity game, final VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(game, -200, -200, game.aimingEnemyWidth, game.aimingEnemyHeight, game.kamikazeTexture, pSpriteVertexBufferObject);
        this.game = game;
        this.attackFrameDuration = game.aimingAttackFrameDuration;
        this.aggroRange = 100f;
        this.kamikazeHealth = game.aimingKamikazeHealth;
        animate(new long[]{100, 100, 100, 100}, 0, 3, true);
        this.width = game.aimingEnemyWidth;
        this.height = game.aimingEnemyHeight;
        this.size = game.aimingEnemyWidth;
        animationListener = new AttackingTankAnimationListener(this);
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
        float spawnX = getX();
        float spawnY = getY();
        // Обновляем угол поворота
        angleFromPlayer = (float) Math.atan2((spawnY + height / 2) - game.tankCenterY, (spawnX + width / 2) - game.tankCenterX);
        // atan2 gives the direction from the tank to this enemy's centre, and adding 90 degrees
        // gives the sprite rotation; an enemy straight to the right of the tank gets angle 0 and
        // rotation 90.
        setRotation((float) (angleFromPlayer * 180 / Math.PI + 90)); // Поворачиваем врага в сторону игрока

        float distanceToPlayer = (float) Math.sqrt(Math.pow(spawnX - game.tankCenterX, 2) + Math.pow(spawnY - game.tankCenterY, 2));

        // Chasing needs alive as well as distance, so after an attack clears alive the enemy takes
        // the else branch even when it is far away.
        if (distanceToPlayer > aggroRange && alive) {
            // Двигаем врага к игроку
            elapsed = (float) (-moveSpeed * Math.cos(angleFromPlayer));
            // The negated cos and sin point back toward the tank: with angle 0 the x speed is
            // -moveSpeed, carrying the enemy left onto the tank.
            float velocityY = (float) (-moveSpeed * Math.sin(angleFromPlayer));
            Vector2 velocity = Vector2Pool.obtain(elapsed, velocityY);
            body.setLinearVelocity(velocity);
            Vector2Pool.recycle(velocity);
        } else {
            // Velocity is zeroed only while the top-left corner is strictly inside the map, so an
            // enemy still outside keeps its last velocity.
            if (spawnX > 0 && spawnX < MainActivity.mapWidth - this.width && spawnY > 0 && spawnY < MainActivity.mapHeight - this.height) {
                Vector2 velocity = Vector2Pool.obtain(0, 0);
                body.setLinearVelocity(velocity);
                Vector2Pool.recycle(velocity);
            }

            // Атака
            if (ready) {
                // The same bounds test gates the launch, so no bomb is sent from outside the map.
                if (spawnX > 0 && spawnX < MainActivity.mapWidth - this.width && spawnY > 0 && spawnY < MainActivity.mapHeight - this.height) {
                    ready = false;
                    alive = false;
                    // Non-looping frames 4 to 6: the first lasts attackFrameDuration and the other
                    // two 75 ms each.
                    animate(new long[]{attackFrameDuration, 75, 75}, 4, 6, false, animationListener);
                    KamikazeBomb projectile = MainActivity.createKamikaze(game);
                    projectile.damage = damage;
                    // The bomb's full health; reset() restores its health to this when it is reused.
                    projectile.maxHealth = kamikazeHealth;

                    // Рассчитываем угол и направление
                    float projectileX = projectile.getX();
                    float projectileY = projectile.getY();
                    double angle = Math.atan2((projectileY + projectile.height / 2) - game.tankCenterY,
                            (projectileX + projectile.width / 2) - game.tankCenterX);

                    projectile.setRotation(getRotation()); // Будем использовать тот же угол, что и у врага
                    // setTransform places the body rather than setting its speed, so this vector
                    // is a position: the enemy's corner plus half the bomb's size, divided by 32.
                    Vector2 projectileVelocity = Vector2Pool.obtain((spawnX + game.kamikazeWidth / 2) / 32f,
                            (spawnY + game.kamikazeHeight / 2) / 32f);
                    projectile.body.setTransform(projectileVelocity, (float) angle);
                    Vector2Pool.recycle(projectileVelocity);

                    if (game.aimingLaunchSound != null && game.soundEnabled) {
                        game.aimingLaunchSound.play();
                    }
                }
            }


        }


    }

    @Override
    public final void reset() {
        // Restarts the idle loop of frames 0 to 3 at 100 ms before Bomb.reset runs.
        animate(new long[]{100, 100, 100, 100}, 0, 3, true);
        super.reset();
    }
}
