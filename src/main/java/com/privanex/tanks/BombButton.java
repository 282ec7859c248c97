package com.privanex.tanks;

import java.util.ArrayList;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button that bombs the area around the target point, then stays unavailable until its cooldown
 * resets.
 */
final class BombButton extends CooldownSprite {
    final MainActivity game3;

    BombButton(MainActivity activity, float x, float y, float size, TiledTextureRegion region, VertexBufferObjectManager manager) {
        super(activity, x, region, manager);
        game3 = activity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
        if (event.isActionDown() && ready) {
            if (game3.soundEnabled && game3.bombButtonSound != null)
                game3.bombButtonSound.play();
            // Clearing ready, unregistering the touch area and dimming the button all block repeat
            // taps. elapsed restarts at 0.
            ready = false;
            long touchTime = game3.currentTime;
            game3.hud.unregisterTouchArea(this);
            setAlpha(game3.usedButtonAlpha);
            elapsed = 0;
            ImpactSprite impact = MainActivity.createImpactSprite(game3);
            impact.setSize(game3.bombButtonSize, game3.bombButtonSize);
            impact.setPosition(game3.targetX - game3.bombButtonSize / 2, game3.targetY - game3.bombButtonSize / 2);
            float scaleFactor = game3.bombScaleStep;
            impact.animate(new long[]{50, 50, 50, 50}, 0, 3, false, impact.listener);
            // Hits are collected first and exploded only after the loop over enemies ends.
            ArrayList<Bomb> destroyed = new ArrayList<>();
            MainActivity impactOwner = impact.activity;
            for (Bomb bomb : (ArrayList<Bomb>) impactOwner.bombs) {
                if (impact.collidesWith(bomb)) {
                    // Each hit lowers health by bombScaleStep. Example: with health 1.0 and
                    // step 0.5, the second bomb destroys the enemy.
                    bomb.health -= impactOwner.bombScaleStep;
                    if (bomb.health <= 0)
                        destroyed.add(bomb);
                }
            }
            for (Bomb bomb : destroyed) {
                // Enemies that already ignore updates are not exploded again.
                if (!bomb.isIgnoreUpdate()) {
                    bomb.explode();
                }
            }
            if (game3.bombSound != null && game3.soundEnabled)
                game3.bombSound.play();
        }
        // The touch is consumed even when the button is not ready.
        return true;
    }
}
