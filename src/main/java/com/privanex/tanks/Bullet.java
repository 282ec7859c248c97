/*
 * Enemy projectile moved by its PhysicsHandler, which uses the velocity its shooter sets.
 * shouldBeRemoved is polled to retire bullets that leave the map or outlive bulletLifetime, and it
 * damages the player on the first overlap. reset restores the defaults so the bullet can be
 * reused.
 */
package com.privanex.tanks;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class Bullet extends Sprite {


    final MainActivity game;
    float velocityX, damage;
    long spawnTime;
    boolean hasHit;
    PhysicsHandler physicsHandler;

    public Bullet(MainActivity activity, float x, float y, VertexBufferObjectManager manager) {
        super(x, y, activity.bulletSize, activity.bulletSize, activity.bulletTexture, manager);
        game = activity;
        velocityX = 0;
        damage = 1;
        hasHit = false;
        spawnTime = 0;
        physicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(physicsHandler);
        this.setRotationCenter(activity.bulletSize / 2, activity.bulletSize / 2);
        setZIndex(activity.entityZIndex);
        setCullingEnabled(true);
    }

    public final boolean shouldBeRemoved() {
        boolean rem = false;
        float bulletX = getX();
        float bulletY = getY();
        MainActivity game = this.game;
        // Leaving the map on any side, or an age above bulletLifetime, ends the bullet. Example:
        // spawnTime 1000, currentTime 4500 and lifetime 3000 give an age of 3500, so it is
        // removed.
        if (bulletY < 0 || bulletX < 0 || bulletX > MainActivity.mapWidth || bulletY > MainActivity.mapHeight || game.currentTime - spawnTime > game.bulletLifetime) {
            hasHit = true;
            rem = true;
        }
        // The limit check runs first and sets hasHit, so a bullet that has expired or left the map
        // never damages the player, and the player is damaged at most once per bullet.
        if (collidesWith(game.playerTank) && !hasHit) {
            hasHit = true;
            game.damagePlayer(damage);
            rem = true;
        }
        return rem;
    }

    @Override
    public final void reset() {
        velocityX = 0;
        hasHit = false;
        damage = 1;
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
