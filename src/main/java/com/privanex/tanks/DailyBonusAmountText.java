/*
 * Tappable text for one daily-bonus choice that carries the day and the coin amount it grants. A
 * down touch plays the bonus sound, advances the streak, records the day, hides the overlay
 * through the MainMenuScene and credits the coins.
 */
package com.privanex.tanks;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DailyBonusAmountText extends Text {
    /**
     * The day written into the activity's dailyBonusDay when this choice is picked.
     */
    final int bonusDay;
    /**
     * The coins added to the activity's total when this choice is picked; for example, a streak
     * already at 5 with 50 here stays at 5 while coins still rise by 50.
     */
    final int bonusCoins;
    final MainMenuScene group;

    DailyBonusAmountText(MainMenuScene menuScene, Font font, String text, VertexBufferObjectManager manager, int day, int coins) {
        // Placed later by the menu; the text buffer holds at most 10 characters.
        super(0f, 0f, font, text, 10, manager);
        this.group = menuScene;
        this.bonusDay = day;
        this.bonusCoins = coins;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float x, float y) {
        // Acts once per touch, on the down event. Returning true consumes every touch event here.
        if (event.isActionDown()) {
            MainMenuScene dayOverlay = group;
            if (dayOverlay.activity.dailyBonusSound != null && dayOverlay.activity.soundEnabled) {
                dayOverlay.activity.dailyBonusSound.play();
            }
            // The streak stops at 5. Further picks still set the day and add coins.
            if (dayOverlay.activity.dailyBonusStreak < 5) {
                dayOverlay.activity.dailyBonusStreak = dayOverlay.activity.dailyBonusStreak + 1;
            }
            dayOverlay.activity.dailyBonusDay = bonusDay;
            // The overlay is hidden before the coins are added, all within the same down event.
            dayOverlay.hideDayOverlay();
            dayOverlay.activity.coins += bonusCoins;
            // Saved after the coins are added, so the new total is kept.
            dayOverlay.activity.saveProgress();
        }
        return true;
    }
}
