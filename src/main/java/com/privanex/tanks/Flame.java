/*
 * An orange-tinted animated flame, drawn at 1.6 times the activity's flame tile size. reset() only
 * turns updates and visibility back on and leaves the position to the caller.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class Flame extends AnimatedSprite {

    final MainActivity owner;
    AnimatedSprite.IAnimationListener listener;

    public Flame(MainActivity activity, float x, float y, VertexBufferObjectManager pSpriteVertexBufferObject) {
        // A 40 by 30 tile becomes a 64 by 48 sprite.
        super(x, y, activity.flameTileWidth * 1.6f, activity.flameTileHeight * 1.6f, activity.flameRegion,
                pSpriteVertexBufferObject);
        owner = activity;
        setZIndex(activity.effectZIndex);
        setCullingEnabled(true);
        // Red 1, green 0.64 and blue 0 tint the texture orange.
        setColor(1f, 0.64f, 0f);
        listener = new SpriteAnimListener(this, 0);
    }

    @Override
    protected final void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public final void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
