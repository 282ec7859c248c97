/*
 * Sets a sprite's position from a left edge and a vertical centre line, with no other state.
 */
package com.privanex.tanks;

import org.andengine.entity.IEntity;

/**
 * Places a sprite by the centre line of a row: the joystick knob, the coin icons beside the coin
 * counts and the price labels.
 */
public final class SpritePlacer {

	private SpritePlacer() {
	}

	/**
	 * Puts the sprite's left edge at x and its top edge size / divisor above centerY; with divisor 2
	 * a sprite of that size is centred on centerY.
	 */
	public static void positionSprite(float size, float divisor, float centerY, IEntity sprite, float x) {
		// For example, size 40, divisor 4 and centerY 30 put the top at 20, which centres a 20 px
		// tall sprite on 30.
		sprite.setPosition(x, centerY - size / divisor);
	}
}
