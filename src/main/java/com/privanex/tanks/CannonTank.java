/*
 * An enemy whose onHit does all its aiming, moving and shooting, each call working from the
 * current positions of the cannon and the tank. Projectiles come from MainActivity's pool and are
 * added to game.projectiles. reset restarts the shot timer, and explode adds the explosion sound
 * to the base Bomb explosion.
 */
package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Gun that drives into the map and then stays where it is: it turns toward the player and fires
 * one Projectile every fireInterval ms, at projectileSpeed, while it is inside the map.
 */
public class CannonTank extends Bomb {

    final MainActivity game;
    float projectileSpeed;
    long fireInterval;
    long lastShotTime;

    public CannonTank(final MainActivity game, final VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(game, -200, -200, game.cannonTankWidth, game.cannonTankHeight, game.cannonTankRegion, pSpriteVertexBufferObject);
        this.game = game;
        this.fireInterval = game.cannonTankFireInterval;
        animate(new long[]{100, 100, 100, 100}, 0, 3, true);
        this.width = game.cannonTankWidth;
        this.height = game.cannonTankHeight;
        this.size = game.cannonTankWidth;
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
        float x = getX();
        float y = getY();
        // atan2 of the cannon centre minus the tank centre gives the angle from the player to the
        // cannon; a cannon straight to the right of the tank gets 0, which the next line turns
        // into a rotation of 90 degrees.
        angleFromPlayer = (float) Math.atan2((y + height / 2) - game.tankCenterY, (x + width / 2) - game.tankCenterX);
        setRotation((float) (angleFromPlayer * 180 / Math.PI + 90));
        // Inside means the whole sprite lies strictly within the map, so a cannon touching an edge
        // counts as outside and keeps moving.
        boolean inside = x > 0 && x < MainActivity.mapWidth - width && y > 0 && y < MainActivity.mapHeight - height;
        // Spawned outside the map, it drives in toward the player and stands once inside.
        float speed = inside ? 0 : -moveSpeed;
        // A negative speed along the player-to-cannon angle points the velocity back toward the
        // player; at speed 0 the body stands still.
        Vector2 velocity = Vector2Pool.obtain((float) (speed * Math.cos(angleFromPlayer)), (float) (speed * Math.sin(angleFromPlayer)));
        body.setLinearVelocity(velocity);
        Vector2Pool.recycle(velocity);

        // The check is strictly greater: with fireInterval 1000 and a last shot at 5000, the next
        // shot comes on the first call after 6000.
        if (inside && game.currentTime - lastShotTime > fireInterval) {
            lastShotTime = game.currentTime;
            Projectile projectile = MainActivity.obtainProjectile(game);
            game.projectiles.add(projectile);
            // Centres the projectile on the cannon by subtracting half the projectile's size from
            // the cannon's centre.
            projectile.setPosition(x + width / 2 - game.projectileWidth / 2, y + height / 2 - game.projectileHeight / 2);
            projectile.setRotation((float) (angleFromPlayer * 180 / Math.PI - 90));
            projectile.damage = damage;
            // A negative projectileSpeed along the angle sends the shot toward the player; only
            // the x part is also stored on the projectile, and the y part goes just to the physics
            // handler.
            projectile.velocityX = (float) (-projectileSpeed * Math.cos(angleFromPlayer));
            projectile.physicsHandler.setVelocity(projectile.velocityX, (float) (-projectileSpeed * Math.sin(angleFromPlayer)));
            projectile.spawnTime = game.currentTime;
            if (game.shotSound != null && game.soundEnabled) {
                game.shotSound.play();
            }
        }
    }

    @Override
    public void reset() {
        // A reused cannon waits one full interval before its first shot.
        lastShotTime = game.currentTime;
        super.reset();
    }
}
