/*
 * Touch button that drops a bomb at the activity's target point once per ready cycle. A press dims
 * the button, stops it taking touches and zeroes elapsed. It then places an impact sprite centred
 * on targetX and targetY and lowers the health of every bomb that the impact overlaps. Bombs whose
 * health reaches zero explode.
 */
package com.privanex.tanks;

import java.util.ArrayList;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BombButton extends CooldownSprite {
    final MainActivity activity;

    BombButton(MainActivity activity, float x, float y, float size, TiledTextureRegion region, VertexBufferObjectManager manager) {
        super(activity, x, region, manager);
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
        // Only a press while ready fires; the method returns true for every event, so every touch
        // is consumed.
        if (event.isActionDown() && ready) {
            if (activity.soundEnabled && activity.bombButtonSound != null)
                activity.bombButtonSound.play();
            ready = false;
            activity.hud.unregisterTouchArea(this);
            setAlpha(activity.usedButtonAlpha);
            elapsed = 0;
            ImpactSprite impact = MainActivity.createImpactSprite(activity);
            impact.setSize(activity.bombButtonSize, activity.bombButtonSize);
            // Size and position are set before collidesWith runs, so the hit test uses a
            // bombButtonSize square centred on the target.
            impact.setPosition(activity.targetX - activity.bombButtonSize / 2, activity.targetY - activity.bombButtonSize / 2);
            impact.animate(new long[]{50, 50, 50, 50}, 0, 3, false, impact.listener);
            ArrayList<Bomb> destroyed = new ArrayList<>();
            MainActivity impactOwner = impact.activity;
            for (Bomb bomb : (ArrayList<Bomb>) impactOwner.bombs) {
                if (impact.collidesWith(bomb)) {
                    // Each hit lowers health by bombDamage. Example: with health 1.0 and
                    // damage 0.5, the second bomb destroys the enemy.
                    bomb.health -= impactOwner.bombDamage;
                    if (bomb.health <= 0)
                        destroyed.add(bomb);
                }
            }
            // The destroyed bombs are collected first and exploded after the scan, so explode()
            // never runs while bombs is being iterated.
            for (Bomb bomb : destroyed) {
                // Bombs whose updates are being ignored are skipped.
                if (!bomb.isIgnoreUpdate()) {
                    bomb.explode();
                }
            }
            if (activity.bombSound != null && activity.soundEnabled)
                activity.bombSound.play();
        }
        return true;
    }
}
