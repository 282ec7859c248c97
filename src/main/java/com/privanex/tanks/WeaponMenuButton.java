package com.privanex.tanks;

import org.andengine.audio.sound.Sound;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

/**
 * The level-select menu's Weapon button. A touch-down refreshes the weapon scene's slots, switches
 * to it, records "weaponScene", plays the click and, while the weapon hint is unseen, posts a
 * message to the UI thread.
 */
final class WeaponMenuButton extends ScaledText {
    final MenuScene menu;

    WeaponMenuButton(MenuScene menuScene, float f, float f2, Font font) {
        super(menuScene.activity, f, f2, "Weapon", font);
        this.menu = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            MenuScene menuScene = this.menu;
            // Slots are refreshed before the scene switch, so the weapon scene is current when it
            // shows.
            menuScene.activity.weaponScene.refreshSlots();
            MainActivity mainActivity = menuScene.activity;
            mainActivity.mEngine.setScene(mainActivity.weaponScene);
            mainActivity.currentSceneName = "weaponScene";
            if (mainActivity.soundEnabled) {
                Sound sound = mainActivity.clickSound;
                if (sound != null) {
                    sound.play();
                }
            }
            // The message is posted only while weaponHintShown is false; runOnUiThread hands it to
            // the Android UI thread.
            if (!mainActivity.weaponHintShown) {
                try {
                    mainActivity.context.runOnUiThread(new ShowMessageRunnable(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
}
