package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class PickupButton extends Sprite {
	final MainMenuScene owner;
	final int bonusDay;
	final int bonusCoins;

	PickupButton(MainMenuScene paramMainMenuScene, float x, float y, TextureRegion textureRegion, VertexBufferObjectManager vbo, int day, int coins) {
		// The x and y arguments become the sprite's width and height, and the sprite is placed at
		// 0,0.
		super(0.0F, 0.0F, x, y, textureRegion, vbo);
		this.owner = paramMainMenuScene;
		this.bonusDay = day;
		this.bonusCoins = coins;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent event, float x, float y) {
		if (event.isActionDown()) {

			if ((this.owner.activity.soundEnabled) && (this.owner.activity.dailyBonusSound != null)) {
				this.owner.activity.dailyBonusSound.play();
			}
			// The streak stops at 5, but the day, coin bonus and save still happen on every
			// down press.
			if (this.owner.activity.dailyBonusStreak < 5) {
				this.owner.activity.dailyBonusStreak += 1;
			}
			this.owner.activity.dailyBonusDay = this.bonusDay;
			this.owner.hideDayOverlay();
			this.owner.activity.coins += this.bonusCoins;
			// Saved last, so stored progress includes the new streak, day and coins.
			this.owner.activity.saveProgress();
		}
		return true;
	}
}
