/*
 * Menu text that, on a press, plays the bonus sound and advances the streak up to 5. It then
 * stores bonusDay, hides the day overlay, adds bonusCoins and saves progress.
 */
package com.privanex.tanks;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Tappable menu text that records the day, hides the day overlay, then grants the bonus coins.
 */
final class DailyBonusText extends Text {
    final MainMenuScene owner;
    final int bonusDay, bonusCoins;

    DailyBonusText(MainMenuScene scene, Font font, VertexBufferObjectManager manager, int day, int coins) {
        // A capacity of 22 matches the 22 characters of this initial string.
        super(0, 0, font, "Get your \n daily bonus", 22, manager);
        owner = scene;
        bonusDay = day;
        bonusCoins = coins;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
        if (event.isActionDown()) {
            MainMenuScene scene = owner;
            Sound sound = scene.activity.dailyBonusSound;
            if (sound != null && scene.activity.soundEnabled)
                sound.play();
            // The streak stops at 5; later claims leave it at 5.
            if (scene.activity.dailyBonusStreak < 5)
                scene.activity.dailyBonusStreak++;
            scene.activity.dailyBonusDay = bonusDay;
            scene.hideDayOverlay();
            scene.activity.coins += bonusCoins;
            // Saving comes last, so the stored progress holds the new streak, day and coin total
            // together.
            scene.activity.saveProgress();
        }
        return true;
    }
}
