package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import org.andengine.entity.scene.Scene;

/**
 * The layout is built for an 800-wide screen, with columns centred at x 200, 400 and 600.
 */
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
        float f = 400;
        float f2 = this.buttonSize;
        // 360 - 75 + 50 = 335, the shared y of the video button and both label buttons.
        float f3 = 360 - 75.0f + 50.0f;
        TextureRegion textureRegion = mainActivity.watchVideoButtonRegion;
        VertexBufferObjectManager vertexBufferObjectManager = mainActivity.vertexBufferObjectManager;
        // The video button is 0.75 * 150 = 112.5 tall and 1.33 times that, about 149.6, wide. Its
        // x is 400 - 56.25 = 343.75.
        this.watchVideoButton = new WatchVideoButton(this, f - ((f2 / 2.0f) * 0.75f), f3, 1.33f * f2 * 0.75f, f2 * 0.75f, textureRegion, vertexBufferObjectManager);
        Font font = mainActivity.scoreFont;
        VertexBufferObjectManager vertexBufferObjectManager2 = mainActivity.vertexBufferObjectManager;
        // A capacity of 15 characters covers any int value, sign included. A longer string would
        // not fit this Text.
        this.rewardText = new Text(0.0f, 0.0f, font, Integer.toString(mainActivity.coins), 15, vertexBufferObjectManager2);
        float f4 = mainActivity.headerHeight / 2.0f;
        TextureRegion textureRegion2 = mainActivity.coinRegion;
        VertexBufferObjectManager vertexBufferObjectManager3 = mainActivity.vertexBufferObjectManager;
        // The coin icon is a square with sides of headerHeight / 2.
        this.rewardCoinIcon = new Sprite(0.0f, 0.0f, f4, f4, textureRegion2, vertexBufferObjectManager3);
        float f5 = 200;
        float f6 = this.buttonSize;
        float f7 = f6 / 2.0f;
        float f8 = 120;
        TextureRegion textureRegion3 = mainActivity.levelOneButtonRegion;
        VertexBufferObjectManager vertexBufferObjectManager4 = mainActivity.vertexBufferObjectManager;
        // The square buttons are 150 on a side. Their x is 200, 400 or 600 minus 75. Their y is
        // 120 - 75 + 50 = 95.
        this.levelOneButton = new LevelOneButton(this, f5 - f7, (f8 - f7) + 50.0f, f6, f6, textureRegion3, vertexBufferObjectManager4);
        float f9 = this.buttonSize;
        float f10 = f9 / 2.0f;
        TextureRegion textureRegion4 = mainActivity.levelTwoButtonRegion;
        VertexBufferObjectManager vertexBufferObjectManager5 = mainActivity.vertexBufferObjectManager;
        this.levelTwoButton = new LevelTwoButton(this, f - f10, (f8 - f10) + 50.0f, f9, f9, textureRegion4, vertexBufferObjectManager5);
        float f11 = 600;
        float f12 = this.buttonSize;
        float f13 = f12 / 2.0f;
        TextureRegion textureRegion5 = mainActivity.levelThreeButtonRegion;
        VertexBufferObjectManager vertexBufferObjectManager6 = mainActivity.vertexBufferObjectManager;
        this.levelThreeButton = new LevelThreeButton(this, f11 - f13, (f8 - f13) + 50.0f, f12, f12, textureRegion5, vertexBufferObjectManager6);
        // The label buttons sit 50 outside the outer columns, at x 150 and 650.
        this.weaponButton = new WeaponMenuButton(this, f5 - 50.0f, f3, mainActivity.buttonFont);
        this.skillsButton = new SkillsMenuButton(this, f11 + 50.0f, f3, mainActivity.buttonFont);
        Font font2 = mainActivity.scoreFont;
        VertexBufferObjectManager vertexBufferObjectManager7 = mainActivity.vertexBufferObjectManager;
        // This second Text and icon pair shows the coins at the top right. The first pair is the
        // video offer's reward, which the WaitThread that refreshScore starts places over its button.
        this.scoreLabel = new Text(0.0f, 0.0f, font2, Integer.toString(mainActivity.coins), 15, vertexBufferObjectManager7);
        float f14 = mainActivity.headerHeight / 2.0f;
        TextureRegion textureRegion6 = mainActivity.coinRegion;
        VertexBufferObjectManager vertexBufferObjectManager8 = mainActivity.vertexBufferObjectManager;
        this.scoreIcon = new Sprite(0.0f, 0.0f, f14, f14, textureRegion6, vertexBufferObjectManager8);
        this.weaponButton.setCenteredText("Weapons");
        attachChild(this.weaponButton);
        // Touch callbacks reach a child only after registerTouchArea; attachChild alone only draws
        // it.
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

    public final void refreshScore() {
        MainActivity mainActivity = this.activity;
        MainActivity.logDebug("update menuScene");
        this.scoreLabel.setText(Integer.toString(mainActivity.coins));
        // The text is set before positioning because the width depends on it. The label sits
        // right-aligned, 15 from the right edge at x 800.
        this.scoreLabel.setPosition((800 - this.scoreLabel.getWidth()) - 15.0f, 0.0f);
        float f = mainActivity.headerHeight;
        // The icon sits 5 left of the label. With headerHeight 80, y = 40 - 20 = 20, which centres
        // the 40-high icon in the header.
        this.scoreIcon.setPosition((this.scoreLabel.getX() - this.scoreIcon.getWidth()) - 5.0f, (f / 2.0f) - (f / 4.0f));
        // A new WaitThread is started on every call.
        new WaitThread(this, 1).start();
    }
}
