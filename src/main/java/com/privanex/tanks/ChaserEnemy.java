/*
 * onHit runs each update. It turns the chaser toward the tank, sets its body velocity straight at
 * the tank centre, and on a touch starts the attack animation with animationListener. reset puts
 * the looping frames back before Bomb.reset.
 */
package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Contact enemy that always chases the player's tank. On touch it damages the player once and waits for
 * ChaserAnimListener to re-arm it.
 */
public class ChaserEnemy extends Bomb {

    final MainActivity game;
    /**
     * Last-frame duration of the attack animation. It sets the wait before ChaserAnimListener
     * re-arms the chaser: seven 15 ms frames plus this value, so 500 gives 605 ms.
     */
    long finalFrameDuration;
    int phase = 1;
    AnimatedSprite.IAnimationListener animationListener;

    public ChaserEnemy(final MainActivity game, final VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(game, -200, -200, game.chaserWidth, game.chaserHeight, game.chaserTexture, pSpriteVertexBufferObject);
        this.game = game;
        this.finalFrameDuration = game.chaserFinalFrameDuration;
        animate(new long[]{70, 70, 70, 70, 70, 70, 70, 70}, 0, 7, true);
        this.width = game.chaserWidth;
        this.height = game.chaserHeight;
        this.size = game.chaserWidth;
        animationListener = new ChaserAnimListener(this);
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
        // Unlike the range-based enemies, the chaser never stops: the velocity is -moveSpeed along
        // the tank-to-enemy angle, which points at the tank.
        float velocityY = (float) (-moveSpeed * Math.sin(angleFromPlayer));
        Vector2 velocity = Vector2Pool.obtain(elapsed, velocityY);
        body.setLinearVelocity(velocity);
        Vector2Pool.recycle(velocity);
        // Атака
        if (collidesWith(game.playerTank)) {
            // Clearing ready blocks further hits while the chaser still overlaps the tank, until
            // the animation finishes.
            if (ready) {
                ready = false;
                alive = false;
                animate(new long[]{15, 15, 15, 15, 15, 15, 15, finalFrameDuration}, 0, 7, false, animationListener);
                // Damage is dealt right away at the start of the animation, not when it ends.
                game.damagePlayer(damage);
                if (game.shotSound != null && game.soundEnabled) {
                    game.shotSound.play();
                }
            }
        }
    }

    @Override
    public void reset() {
        phase = 1;
        animate(new long[]{70, 70, 70, 70, 70, 70, 70, 70}, 0, 7, true);
        super.reset();
    }
}
