package com.privanex.tanks;

import org.andengine.audio.sound.Sound;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

/**
 * The main menu's Play label button. A touch-down prepares the game scene's level, plays the click
 * if it can, and then hands off to the activity's showAdThenStart.
 */
final class PlayMenuButton extends ScaledText {
    final MainMenuScene menu;

    PlayMenuButton(MainMenuScene mainMenuScene, float f, float f2, Font font) {
        super(mainMenuScene.activity, f, f2, "Play", font);
        this.menu = mainMenuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            MainMenuScene mainMenuScene = this.menu;
            // prepareLevel runs before showAdThenStart, so the level is set up before the
            // ad-then-start path begins.
            mainMenuScene.activity.gameScene.prepareLevel();
            MainActivity mainActivity = mainMenuScene.activity;
            if (mainActivity.soundEnabled) {
                Sound sound = mainActivity.clickSound;
                if (sound != null) {
                    sound.play();
                }
            }
            mainMenuScene.activity.showAdThenStart();
        }
        // Any touch on the label is consumed, but only a down acts.
        return true;
    }
}
