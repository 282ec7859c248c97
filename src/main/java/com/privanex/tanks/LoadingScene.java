/*
 * Builds a black scene with a centred LOADING... label at (400, 190). sortChildren is called after
 * setZIndex so that the label's z-index of 10 takes effect.
 */
package com.privanex.tanks;

import org.andengine.entity.scene.background.Background;

import org.andengine.entity.scene.Scene;

public class LoadingScene extends Scene {
    ScaledText loadingText;

    public LoadingScene(MainActivity main) {
        setBackground(new Background(0.0f, 0.0f, 0.0f));
        loadingText = new ScaledText(main, 400.0f, 190.0f, "LOADING...", main.textFont);
        loadingText.setCenteredText("LOADING...");
        attachChild(loadingText);
        loadingText.setZIndex(10);
        sortChildren();
    }
}
