package com.privanex.tanks;

import org.andengine.audio.sound.Sound;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

/**
 * The level-select menu's Skills button. A touch-down refreshes the skills scene's tank views,
 * switches the engine to that scene, records "skillsScene" as the current scene name and plays the
 * click when sound allows.
 */
final class SkillsMenuButton extends ScaledText {
    final MenuScene menu;

    SkillsMenuButton(MenuScene menuScene, float f, float f2, Font font) {
        super(menuScene.activity, f, f2, "Skills", font);
        this.menu = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            MenuScene menuScene = this.menu;
            // The tank views are refreshed before setScene, so the skills scene shows current data
            // when it appears.
            menuScene.activity.skillsScene.refreshTankViews();
            menuScene.activity.mEngine.setScene(menuScene.activity.skillsScene);
            MainActivity mainActivity = menuScene.activity;
            mainActivity.currentSceneName = "skillsScene";
            if (mainActivity.soundEnabled) {
                Sound sound = mainActivity.clickSound;
                if (sound != null) {
                    sound.play();
                }
            }
        }
        // It returns true on every touch, so touches on this label never reach other areas.
        return true;
    }
}
