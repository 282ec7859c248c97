/*
 * Builds the level-select menu. It has three square level buttons in one row, Weapons and Skills
 * label buttons on each side of a watch-video button, and two coin counters. The constructor
 * creates and attaches everything but leaves both coin texts and icons at (0, 0). refreshScore
 * updates the top-right counter and places it against the right edge, then starts a WaitThread for
 * the other pair.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

import org.andengine.entity.scene.Scene;

public final class MenuScene extends Scene {
    final MainActivity activity;
    float buttonSize = 150.0f;
    Sprite watchVideoButton;
    Text rewardText;
    Sprite rewardCoinIcon;
    Sprite levelOneButton;
    Sprite levelTwoButton;
    Sprite levelThreeButton;
    ScaledText weaponButton;
    ScaledText skillsButton;
    Text scoreLabel;
    Sprite scoreIcon;

    public MenuScene(MainActivity mainActivity) {
        this.activity = mainActivity;
        float centreX = 400;
        float size = this.buttonSize;
        // 360 - 75 + 50 = 335, the shared y of the video button and both label buttons.
        float labelRowY = 360 - 75.0f + 50.0f;
        // The video button is 0.75 * 150 = 112.5 tall and 1.33 times that, about 149.6, wide. Its
        // x is 400 - 56.25 = 343.75.
        this.watchVideoButton = new WatchVideoButton(this, centreX - ((size / 2.0f) * 0.75f), labelRowY, 1.33f * size * 0.75f, size * 0.75f, mainActivity.watchVideoButtonRegion, mainActivity.vertexBufferObjectManager);
        // A capacity of 15 characters is enough for any int as text, which is at most 11
        // characters with the sign.
        this.rewardText = new Text(0.0f, 0.0f, mainActivity.scoreFont, Integer.toString(mainActivity.coins), 15, mainActivity.vertexBufferObjectManager);
        // Coin icons are square at half the header height; for example a header of 80 gives 40 by
        // 40.
        float coinIconSize = mainActivity.headerHeight / 2.0f;
        this.rewardCoinIcon = new Sprite(0.0f, 0.0f, coinIconSize, coinIconSize, mainActivity.coinRegion, mainActivity.vertexBufferObjectManager);
        float leftX = 200;
        float halfSize = size / 2.0f;
        float levelRowY = 120;
        // The level buttons are 150 square at y = 120 - 75 + 50 = 95, with x 125, 325 and 525, so
        // they centre on 200, 400 and 600.
        this.levelOneButton = new LevelOneButton(this, leftX - halfSize, (levelRowY - halfSize) + 50.0f, size, size, mainActivity.levelOneButtonRegion, mainActivity.vertexBufferObjectManager);
        this.levelTwoButton = new LevelTwoButton(this, centreX - halfSize, (levelRowY - halfSize) + 50.0f, size, size, mainActivity.levelTwoButtonRegion, mainActivity.vertexBufferObjectManager);
        float rightX = 600;
        this.levelThreeButton = new LevelThreeButton(this, rightX - halfSize, (levelRowY - halfSize) + 50.0f, size, size, mainActivity.levelThreeButtonRegion, mainActivity.vertexBufferObjectManager);
        // Weapons and Skills sit 50 outward from the outer level columns, at x 150 and x 650, on
        // the same row as the video button.
        this.weaponButton = new WeaponMenuButton(this, leftX - 50.0f, labelRowY, mainActivity.buttonFont);
        this.skillsButton = new SkillsMenuButton(this, rightX + 50.0f, labelRowY, mainActivity.buttonFont);
        // This second Text and icon pair shows the coins at the top right. The first pair is the
        // video offer's reward, which the WaitThread that refreshScore starts places over its button.
        this.scoreLabel = new Text(0.0f, 0.0f, mainActivity.scoreFont, Integer.toString(mainActivity.coins), 15, mainActivity.vertexBufferObjectManager);
        this.scoreIcon = new Sprite(0.0f, 0.0f, coinIconSize, coinIconSize, mainActivity.coinRegion, mainActivity.vertexBufferObjectManager);
        // The label text is set here, after the button is built with its own string.
        this.weaponButton.setCenteredText("Weapons");
        // Each button is both attached, so it draws, and registered as a touch area, so it gets
        // onAreaTouched; the coin texts and icons are only attached.
        attachChild(this.weaponButton);
        registerTouchArea(this.weaponButton);
        this.skillsButton.setCenteredText("Skills");
        attachChild(this.skillsButton);
        registerTouchArea(this.skillsButton);
        attachChild(this.levelOneButton);
        registerTouchArea(this.levelOneButton);
        attachChild(this.levelTwoButton);
        registerTouchArea(this.levelTwoButton);
        attachChild(this.levelThreeButton);
        registerTouchArea(this.levelThreeButton);
        attachChild(this.scoreLabel);
        this.scoreLabel.setText(Integer.toString(mainActivity.coins));
        attachChild(this.scoreIcon);
        attachChild(this.watchVideoButton);
        registerTouchArea(this.watchVideoButton);
        attachChild(this.rewardText);
        this.rewardText.setText(Integer.toString(mainActivity.coins));
        attachChild(this.rewardCoinIcon);
    }

    /**
     * Call this after coins change. The constructor never places the score label and icon, so they
     * stay at (0, 0) until this runs.
     */
    public final void refreshScore() {
        MainActivity mainActivity = this.activity;
        MainActivity.logDebug("update menuScene");
        // The text is set before getWidth is read, so the alignment uses the new width: a label 60
        // wide lands at x = 800 - 60 - 15 = 725, on the top edge.
        this.scoreLabel.setText(Integer.toString(mainActivity.coins));
        this.scoreLabel.setPosition((800 - this.scoreLabel.getWidth()) - 15.0f, 0.0f);
        float headerHeight = mainActivity.headerHeight;
        // The icon sits 5 to the left of the label at y = header/2 - header/4; a header of 80
        // gives y = 20, which centres the 40-high icon.
        this.scoreIcon.setPosition((this.scoreLabel.getX() - this.scoreIcon.getWidth()) - 5.0f, (headerHeight / 2.0f) - (headerHeight / 4.0f));
        // The thread is started, not joined, so refreshScore returns without waiting for it.
        new WaitThread(this, 1).start();
    }
}
