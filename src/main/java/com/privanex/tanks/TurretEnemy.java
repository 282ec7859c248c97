/*
 * Ranged enemy that walks toward the tank until the distance to it is 100 or less. There it stops
 * and fires a Bullet from its centre at the tank whenever ready. Firing clears ready and alive and
 * plays frames 4 to 7 with animationListener. The bullet copies this enemy's damage, flies at
 * projectileSpeed and is stamped with game.currentTime. reset brings back the idle frames 0 to 3
 * before Bomb.reset.
 */
package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TurretEnemy extends Bomb {

    final MainActivity game;
    /**
     * Set to 100 and compared with the distance from the tank centre to this sprite's top-left
     * corner.
     */
    float aggroRange;
    long attackFrameDuration;
    AnimatedSprite.IAnimationListener animationListener;
    float projectileSpeed;

    public TurretEnemy(final MainActivity game, final VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(game, -200, -200, game.turretWidth, game.turretHeight, game.turretTexture, pSpriteVertexBufferObject);
        this.game = game;
        this.attackFrameDuration = game.turretAttackFrameDuration;
        this.aggroRange = 100f;
        this.projectileSpeed = game.turretProjectileSpeed;
        animate(new long[]{100, 100, 100, 100}, 0, 3, true);
        this.width = game.turretWidth;
        this.height = game.turretHeight;
        this.size = game.turretWidth;
        animationListener = new SpriteAnimationListener(this, 1);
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
        setRotation((float) (angleFromPlayer * 180 / Math.PI + 90)); // Поворачиваем врага в сторону игрока

        float distanceToPlayer = (float) Math.sqrt(Math.pow(spawnX - game.tankCenterX, 2) + Math.pow(spawnY - game.tankCenterY, 2));

        // Unlike AimingEnemy there is no alive check here, so a turret outside the range keeps
        // chasing even between shots.
        if (distanceToPlayer > aggroRange) {
            // Двигаем врага к игроку
            elapsed = (float) (-moveSpeed * Math.cos(angleFromPlayer));
            float velocityY = (float) (-moveSpeed * Math.sin(angleFromPlayer));
            Vector2 velocity = Vector2Pool.obtain(elapsed, velocityY);
            body.setLinearVelocity(velocity);
            Vector2Pool.recycle(velocity);
        } else {
            // Останавливаем движение
            Vector2 velocity = Vector2Pool.obtain(0, 0);
            // Velocity is zeroed on every in-range call, even when the turret is not ready to
            // fire.
            body.setLinearVelocity(velocity);
            Vector2Pool.recycle(velocity);

            // Атака
            if (ready) {
                ready = false;
                alive = false;
                animate(new long[]{100, 100, 100, attackFrameDuration}, 4, 7, false, animationListener);
                Bullet projectile = MainActivity.createBullet(game);
                // Registered in game.bullets, and spawnTime is set below so Bullet.shouldBeRemoved
                // can expire the bullet after bulletLifetime.
                game.bullets.add(projectile);
                // Определяем начальную точку выстрела (центр врага)
                float projectileX = spawnX + width / 2 - game.bulletSize / 2;
                float projectileY = spawnY + height / 2 - game.bulletSize / 2;
                projectile.setPosition(projectileX, projectileY);

                // Рассчитываем угол до игрока

                float angle = (float) Math.atan2((spawnY + height / 2) - game.tankCenterY,
                        (spawnX + width / 2) - game.tankCenterX);
                // Subtracting 90 rather than adding it turns the bullet 180 degrees from the
                // turret's own rotation.
                projectile.setRotation((float) (angle * 180 / Math.PI - 90));
                // Устанавливаем урон

                projectile.damage = damage;

                // Вычисляем скорость
                projectile.velocityX = (float) (-projectileSpeed * Math.cos(angle));
                // Example: turret centre (200,100) and tank (200,300) give angle -π/2, so the x
                // speed is 0 and the y speed is +projectileSpeed, moving down onto the tank.
                float velocityY = (float) (-projectileSpeed * Math.sin(angle));
                // The PhysicsHandler registered by Bullet moves the bullet at this velocity on
                // each update.
                projectile.physicsHandler.setVelocity(projectile.velocityX, velocityY);

                // Записываем время спавна
                projectile.spawnTime = game.currentTime;

                if (game.shotSound != null && game.soundEnabled) {
                    game.shotSound.play();
                }
            }


        }


    }

    @Override
    public final void reset() {
        // Restores the 100 ms idle loop before Bomb.reset.
        animate(new long[]{100, 100, 100, 100}, 0, 3, true);
        super.reset();
    }
}
