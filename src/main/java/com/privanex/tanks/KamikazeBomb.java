package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Homing projectile. It loses its fixture on the first update, steers to the player's tank, and on
 * explode spawns a Flame that can damage the player.
 */
public final class KamikazeBomb extends Bomb {
    final MainActivity game;
    boolean hasCollided, exploded, bodyDestroyed;

    public KamikazeBomb(final MainActivity game, final VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(game, -200, -200, game.kamikazeWidth, game.kamikazeHeight, game.kamikazeTexture, pSpriteVertexBufferObject);
        hasCollided = false;
        this.game = game;
        exploded = false;
        bodyDestroyed = false;
        // Uses frames 12–15 of kamikazeTexture. AimingEnemy shares this texture with frames 0–6.
        animate(new long[]{100, 100, 100, 100}, 12, 15, true);
        this.width = game.kamikazeWidth;
        this.height = game.kamikazeHeight;
        this.size = game.kamikazeHeight;
        this.moveSpeed = game.kamikazeFallSpeed;
        setZIndex(game.entityZIndex);
        this.setRotationCenter(width / 2, height / 2);

    }

    @Override
    public final void explode() {
        MainActivity game = this.game;
        Flame flame = MainActivity.createFlame(game);
        // An offset of 0.8 × size from the center frames a box 1.6 times the bomb's size. Example:
        // width 40 gives an x offset of 20 − 32 = −12.
        flame.setPosition(getX() + this.width / 2 - this.width * 0.8f, getY() + this.height / 2 - this.height * 0.8f);
        float damage = this.damage;
        flame.animate(new long[]{50, 50, 50, 50}, 0, 3, false, flame.listener);
        MainActivity activity = flame.owner;
        // Damage applies only if the flame overlaps the player at this moment: the bomb's
        // damage.
        if (flame.collidesWith(activity.playerTank)) {
            activity.damagePlayer(damage);
        }
        MainActivity.removeKamikaze(game, this);
        super.explode();
        if (game.soundEnabled && game.explosionSound != null)
            game.explosionSound.play();
    }

    @Override
    public final void onHit() {
        // The guard makes destroyFixture run only once per bomb. reset does not clear
        // bodyDestroyed.
        if (!bodyDestroyed) {
            body.destroyFixture(body.getFixtureList().get(0)); // Удаляет физику у объекта
            bodyDestroyed = true;
        }

        float spawnX = getX();
        float spawnY = getY();
        // Обновляем угол поворота
        angleFromPlayer = (float) Math.atan2((spawnY + height / 2) - game.tankCenterY, (spawnX + width / 2) - game.tankCenterX);
        setRotation((float) (angleFromPlayer * 180 / Math.PI + 90)); // Поворачиваем врага в сторону игрока
        // Двигаем врага к игроку
        elapsed = (float) (-moveSpeed * Math.cos(angleFromPlayer));
        float velocityY = (float) (-moveSpeed * Math.sin(angleFromPlayer));
        Vector2 velocity = Vector2Pool.obtain(elapsed, velocityY);
        body.setLinearVelocity(velocity);
        Vector2Pool.recycle(velocity);

        // Contact only sets hasCollided. Nothing here explodes the bomb.
        if (collidesWith(game.playerTank)) {
            hasCollided = true;
        }


    }

    @Override
    public final void reset() {
        // Re-adds the bomb to game.kamikazeBombs, the list that removeKamikaze takes it out of in
        // explode.
        game.kamikazeBombs.add(this);
        hasCollided = false;
        exploded = false;
        animate(new long[]{100, 100, 100, 100}, 12, 15, true);
        super.reset();
    }
}
