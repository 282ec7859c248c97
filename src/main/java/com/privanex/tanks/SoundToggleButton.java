/*
 * Text button on the options screen that flips MainActivity's sound flag on each touch-down and
 * relabels the scene's sound button to match. It starts with a placeholder label until its text is
 * set.
 */
package com.privanex.tanks;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class SoundToggleButton extends ScaledText {
    final OptionsScene owner;

    SoundToggleButton(OptionsScene optionsScene, float f, float f2, Font font) {
        super(optionsScene.activity, f, f2, "LOADING...", font);
        this.owner = optionsScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            if (owner.activity.soundEnabled) {
                owner.activity.soundEnabled = false;
                owner.soundButton.setCenteredText("Sound off");
            } else {
                owner.activity.soundEnabled = true;
                owner.soundButton.setCenteredText("Sound on");
                // The click plays only when sound is being turned on, and only if the sound was
                // loaded.
                if (owner.activity.clickSound != null) {
                    owner.activity.clickSound.play();
                }
            }
        }
        // Returns true for every touch event, not just touch-down, so each touch on the button
        // counts as handled.
        return true;
    }
}
