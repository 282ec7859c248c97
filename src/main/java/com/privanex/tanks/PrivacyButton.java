/*
 * A menu sprite that starts a PrivacyDialogThread on each press; the thread finds the activity
 * through this button's owner scene, and the dialog is shown from the UI thread.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Menu sprite that opens the privacy dialog through a helper thread.
 */
final class PrivacyButton extends Sprite {
    /**
     * Read by PrivacyDialogThread as owner.owner to reach the activity.
     */
    final MainMenuScene owner;

    PrivacyButton(MainMenuScene scene, TextureRegion region, VertexBufferObjectManager manager) {
        super(0, 0, region, manager);
        owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
        // The base handler runs first and its result is ignored.
        super.onAreaTouched(event, touchX, touchY);
        if (event.isActionDown()) {
            // Every press starts a new thread, so quick repeat taps start several.
            new PrivacyDialogThread(this).start();
        }
        // The touch is always consumed.
        return true;
    }
}
