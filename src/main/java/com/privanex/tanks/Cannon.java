/*
 * An animated cannon sprite, sized and textured from the activity's cannon fields. fire() plays
 * its frames once, and reset() shows it again centred on the tank.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class Cannon extends AnimatedSprite {
    IAnimationListener animationListener;
    final MainActivity game;
    boolean updated = true;

    public Cannon(MainActivity gameActivity, float x, float y, VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(x, y, gameActivity.cannonWidth, gameActivity.cannonHeight, gameActivity.cannonRegion, pSpriteVertexBufferObject);
        this.game = gameActivity;
        // Pivot is half the width across and zero down, so rotation turns the sprite about its
        // top-middle point, e.g. (30, 0) for width 60.
        setRotationCenter(gameActivity.cannonWidth / 2f, 0f);
        setZIndex(gameActivity.effectZIndex);
        setCullingEnabled(true);
        this.animationListener = new EffectAnimationListener(this, 1);
    }

    public final void fire() {
        // Frames 0 to 3 at 20 ms each run once, about 80 ms, with no looping.
        this.animate(new long[]{20, 20, 20, 20}, 0, 3, false, animationListener);
    }

    @Override
    protected final void onManagedUpdate(float pSecondsElapsed) {
        // The flag is set back to true each frame before the base class advances the animation.
        if (!updated) {
            updated = true;
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public final void reset() {
        // Centres the cannon on the tank centre, so tankCenterX 240 with width 60 puts its left edge at 180.
        setPosition(game.tankCenterX - (game.cannonWidth / 2f), game.tankCenterY);
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
