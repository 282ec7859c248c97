/*
 * A menu sprite that starts level 1 through the activity of its MenuScene when a finger touches
 * it. startLevel then shows the loading scene and times the start of the round.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class LevelOneButton extends Sprite {
    final MenuScene menuScene;

    LevelOneButton(MenuScene s, float x, float y, float w, float h, TextureRegion tex, VertexBufferObjectManager v) {
        super(x, y, w, h, tex, v);
        this.menuScene = s;
    }

    /**
     * Touch down starts level 1 directly and plays no click sound. Every touch action is consumed.
     */
    @Override // org.andengine.entity.shape.RectangularShape
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            MenuScene s = this.menuScene;

            MainActivity activity = s.activity;
            // startLevel sets currentLevel to 1. spawnEnemy then draws only from the first third
            // of its pools, 13 of the 41.
            activity.startLevel(1);
        }
        return true;
    }
}
