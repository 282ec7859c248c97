/*
 * A menu button that, on a press, clicks if sound is on and then starts an AdShowThread for the
 * activity reached through its MenuScene. The scene reference passed to the constructor is its
 * only state.
 */
package com.privanex.tanks;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class WatchVideoButton extends Sprite {
    /**
     * This is the menu scene that owns the button; it is only used to reach MainActivity.
     */
    final MenuScene menuScene;

    WatchVideoButton(MenuScene s, float x, float y, float w, float h, TextureRegion tex, VertexBufferObjectManager v) {
        super(x, y, w, h, tex, v);
        this.menuScene = s;
    }

    /**
     * On touch down, plays the click if enabled, then starts a new AdShowThread. Each press starts
     * another thread. It always returns true.
     */
    @Override // org.andengine.entity.shape.RectangularShape
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            MenuScene s = this.menuScene;

            MainActivity activity = s.activity;

            if (activity.soundEnabled) {
                Sound sound = activity.clickSound;
                if (sound != null) {
                    sound.play();
                }
            }

            // AdShowThread is handed only the activity; the menu scene serves here just to reach
            // it.
            AdShowThread adShowThread = new AdShowThread(activity);
            adShowThread.start();
        }
        return true;
    }
}
