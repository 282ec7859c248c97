/*
 * Builds a black scene that shows a centred title, a score text placed at the origin and a
 * touchable sound toggle. The toggle's label comes from the activity's current sound setting, and
 * the scene keeps the text and the button in fields so that other code can update them later.
 */
package com.privanex.tanks;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;

/**
 * The options scene: the total score and the sound toggle. OptionsMenuButton writes the score
 * before it shows the scene.
 */
public final class OptionsScene extends Scene {
	final MainActivity activity;
	Text scoreText;
	SoundToggleButton soundButton;

	public OptionsScene(MainActivity mainActivity) {
		this.activity = mainActivity;
		setBackground(new Background(0.0f, 0.0f, 0.0f));
		ScaledText title = new ScaledText(mainActivity, 400.0f, 150.0f, "Total score", mainActivity.menuFont);
		title.setCenteredText("Total score");
		attachChild(title);
		// A capacity of 15 characters covers any int value.
		this.scoreText = new Text(0.0f, 0.0f, mainActivity.scoreFont, "0", 15, mainActivity.vertexBufferObjectManager);
		attachChild(this.scoreText);
		this.soundButton = new SoundToggleButton(this, 400.0f, 380.0f, mainActivity.buttonFont);
		// Chosen from the activity's flag when the scene is built, so the first label matches the
		// setting the game started with.
		this.soundButton.setCenteredText(mainActivity.soundEnabled ? "Sound on" : "Sound off");
		attachChild(this.soundButton);
		// Attaching only draws the button; registering it as a touch area is what lets it receive
		// taps.
		registerTouchArea(this.soundButton);
	}
}
