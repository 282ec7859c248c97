/*
 * Builds the main menu: a logo, Play and Options text buttons, a bottom row of icon buttons and,
 * on the first visit of a new day, a daily-bonus overlay in the top-right corner. Everything is
 * placed at fixed coordinates in an 800×480 scene. Each button is attached for drawing and also
 * registered as a touch area, because only registered areas get touches. The buttons are built
 * with this scene as their owner, and hideDayOverlay takes the bonus overlay down again.
 */
package com.privanex.tanks;

import java.util.Calendar;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.HorizontalAlign;

public final class MainMenuScene extends org.andengine.entity.scene.Scene {
    Text countText;
    Text dayText;
    final MainActivity activity;
    Sprite logo;
    Sprite pickupButton;
    ScaledText playButton;
    Sprite saveButton;
    Sprite moreButton;
    ScaledText optionsButton;

    public MainMenuScene(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
        float screenWidth = 800;
        // The logo measures two thirds by one third of 800 (533.3 × 266.7). At x 134 it is about
        // centered, and its top is at 240 - 228.6 = 11.4.
        this.logo = new Sprite(134, 240 - screenWidth / 3.5f, screenWidth / 1.5f, screenWidth / 3.0f, mainActivity.logoRegion, mainActivity.vertexBufferObjectManager);
        // Play and Options share y 285 and sit at x 200 and x 600.
        float buttonY = 360 - 75.0f;
        this.playButton = new PlayMenuButton(this, 200, buttonY, mainActivity.menuFont);
        this.optionsButton = new OptionsMenuButton(this, 600, buttonY, mainActivity.menuFont);
        this.saveButton = new SaveButton(this, mainActivity.saveButtonRegion, mainActivity.vertexBufferObjectManager);
        this.moreButton = new MoreMenuButton(this, mainActivity.moreRegion, mainActivity.vertexBufferObjectManager);
        attachChild(this.logo);
        this.playButton.setCenteredText("Play");
        attachChild(this.playButton);
        registerTouchArea(this.playButton);
        this.optionsButton.setCenteredText("Options");
        attachChild(this.optionsButton);
        registerTouchArea(this.optionsButton);
        // The social and privacy buttons are kept on MainActivity rather than on this scene.
        mainActivity.facebookButton = new FacebookButton(this, mainActivity.facebookRegion, mainActivity.vertexBufferObjectManager);
        mainActivity.instagramButton = new InstagramButton(this, mainActivity.instagramRegion, mainActivity.vertexBufferObjectManager);
        mainActivity.facebookButton.setSize(50.0f, 50.0f);
        // The bottom row's y is 480 - 50 - 5 = 425, so the 50-high buttons sit 5 px above the
        // bottom edge. The x steps 5, 60, 115, 170 and 225 leave 5 px gaps between 50-wide
        // buttons, and the More button is 200 wide.
        float bottomY = 480 - 50.0f - 5.0f;
        mainActivity.facebookButton.setPosition(5.0f, bottomY);
        mainActivity.facebookButton.setZIndex(3);
        attachChild(mainActivity.facebookButton);
        registerTouchArea(mainActivity.facebookButton);
        mainActivity.instagramButton.setSize(50.0f, 50.0f);
        mainActivity.instagramButton.setPosition(60.0f, bottomY);
        mainActivity.instagramButton.setZIndex(3);
        attachChild(mainActivity.instagramButton);
        registerTouchArea(mainActivity.instagramButton);
        this.saveButton.setSize(50.0f, 50.0f);
        this.saveButton.setPosition(115.0f, bottomY);
        this.saveButton.setZIndex(3);
        attachChild(this.saveButton);
        registerTouchArea(this.saveButton);
        mainActivity.tapButton = new PrivacyButton(this, mainActivity.privacyButtonRegion, mainActivity.vertexBufferObjectManager);
        mainActivity.tapButton.setSize(50.0f, 50.0f);
        mainActivity.tapButton.setPosition(170.0f, bottomY);
        mainActivity.tapButton.setZIndex(3);
        attachChild(mainActivity.tapButton);
        registerTouchArea(mainActivity.tapButton);
        this.moreButton.setSize(200.0f, 50.0f);
        this.moreButton.setPosition(225.0f, bottomY);
        this.moreButton.setZIndex(3);
        attachChild(this.moreButton);
        registerTouchArea(this.moreButton);
        // Daily bonus: shown once per day, the streak restarts unless the last visit was yesterday
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // This is a difference of DAY_OF_YEAR values. 0 means the bonus was already shown today
        // and 1 keeps the streak. Anything else resets the streak to 1, including a negative value
        // across a year end (365 then 1 gives -364). The streak is not advanced here.
        int daysPassed = day - mainActivity.dailyBonusDay;
        boolean showBonus;
        if (daysPassed == 0) {
            showBonus = false;
        } else {
            if (daysPassed != 1) {
                mainActivity.dailyBonusStreak = 1;
            }
            showBonus = true;
        }
        if (showBonus) {
            // The reward is the streak times 30, so a streak of 3 gives 90.
            int bonus = mainActivity.dailyBonusStreak * 30;
            this.dayText = new DailyBonusText(this, mainActivity.bonusFont, mainActivity.vertexBufferObjectManager, day, bonus);
            this.countText = new DailyBonusAmountText(this, mainActivity.bonusFont, Integer.toString(bonus), mainActivity.vertexBufferObjectManager, day, bonus);
            float iconHalf = mainActivity.iconSize / 2.0f;
            this.pickupButton = new PickupButton(this, iconHalf, iconHalf, mainActivity.coinRegion, mainActivity.vertexBufferObjectManager, day, bonus);
            this.dayText.setHorizontalAlign(HorizontalAlign.CENTER);
            // The day text sits flush with the top-right corner. The amount is centered under it,
            // and the coin is placed 5 px to the amount's right, centered on it vertically.
            this.dayText.setPosition(screenWidth - this.dayText.getWidth(), 0.0f);
            attachChild(this.dayText);
            registerTouchArea(this.dayText);
            this.countText.setPosition((screenWidth - (this.dayText.getWidth() / 2.0f)) - (this.countText.getWidth() / 2.0f), this.dayText.getHeight());
            attachChild(this.countText);
            registerTouchArea(this.countText);
            this.pickupButton.setPosition(this.countText.getX() + this.countText.getWidth() + 5.0f, this.countText.getY() + (this.countText.getHeight() / 2.0f) - (this.pickupButton.getHeight() / 2.0f));
            attachChild(this.pickupButton);
            registerTouchArea(this.pickupButton);
        }
    }

    /**
     * Unregisters and hides the bonus overlay. If no overlay was built today, these fields are
     * null, a call on them throws, and the catch swallows it, so this can be called either way.
     */
    public final void hideDayOverlay() {
        try {
            unregisterTouchArea(this.dayText);
            this.dayText.setVisible(false);
            unregisterTouchArea(this.countText);
            this.countText.setVisible(false);
            unregisterTouchArea(this.pickupButton);
            this.pickupButton.setVisible(false);
        } catch (Exception ignored) {
        }
    }
}
