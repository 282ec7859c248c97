/*
 * A main-menu sprite that plays the click sound and saves the player's progress on press, reaching
 * MainActivity through its MainMenuScene.
 */
package com.privanex.tanks;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SaveButton extends Sprite {
    final MainMenuScene menu;

    SaveButton(MainMenuScene mainMenuScene, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0.0f, 0.0f, textureRegion, vertexBufferObjectManager);
        this.menu = mainMenuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        // Only the down action does anything. Every action returns true.
        if (touchEvent.isActionDown()) {
            MainMenuScene mainMenuScene = this.menu;
            MainActivity mainActivity = mainMenuScene.activity;
            // The sound needs both the sound setting on and a loaded clickSound; a null sound is
            // skipped and the save still runs.
            if (mainActivity.soundEnabled) {
                Sound sound = mainActivity.clickSound;
                if (sound != null) {
                    sound.play();
                }
            }
            // The click sound plays first. Then prepareSave runs before saveProgress.
            mainActivity.prepareSave();
            mainActivity.saveProgress();
        }
        // Returning true marks each touch as handled, whether or not it was a down action.
        return true;
    }
}
