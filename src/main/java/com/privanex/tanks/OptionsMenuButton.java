/*
 * The main menu's Options label button. A touch-down writes the activity's total score into the
 * options scene, capped and centred, then switches the engine to that scene, plays the click and
 * records "optionsScene" as the current scene name.
 */
package com.privanex.tanks;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class OptionsMenuButton extends ScaledText {
    final MainMenuScene scene;

    OptionsMenuButton(MainMenuScene mainMenuScene, float f, float f2, Font font) {
        super(mainMenuScene.activity, f, f2, "Options", font);
        this.scene = mainMenuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            MainMenuScene mainMenuScene = this.scene;
            // The options scene's total score is written out before the scene
            // is shown.
            OptionsScene optionsScene = mainMenuScene.activity.optionsScene;
            int i = optionsScene.activity.totalScore;
            // cap the displayed value at nine digits
            if (i > 999999999) {
                // For example 1234567890 shows as 999999999; any value at or below the cap,
                // negatives included, passes unchanged.
                i = 999999999;
            }
            MainActivity.logDebug(Long.toString(i));
            optionsScene.scoreText.setText(Integer.toString(i));
            Text text = optionsScene.scoreText;
            // Centres the text on x 400 and on y 480 * 4.5 / 8 + 40 = 310; a text 40 high gets a
            // top of 290. The width and height are read after setText, so they fit the new digits.
            text.setPosition((800 / 2.0f) - (text.getWidth() / 2.0f), ((480 * 4.5f) / 8.0f) - (optionsScene.scoreText.getHeight() / 2.0f) + 40.0f);
            MainActivity mainActivity = mainMenuScene.activity;
            // The scene switches first, so the score text is already in place when the options
            // scene shows.
            mainActivity.mEngine.setScene(mainActivity.optionsScene);
            if (mainActivity.soundEnabled) {
                Sound sound = mainActivity.clickSound;
                if (sound != null) {
                    sound.play();
                }
            }
            mainActivity.currentSceneName = "optionsScene";
        }
        return true;
    }
}
