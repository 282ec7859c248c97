/*
 * A touch area that, on any touch event, puts the joystick knob back at the joystick center,
 * zeroes moveX and moveY, and stops the player tank's animation on frame 0.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ReleaseButtonSprite extends Sprite {
	final MainActivity owner;

	ReleaseButtonSprite(MainActivity mainActivity, float x, float y, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vbo) {
		super(x, y, width, height, textureRegion, vbo);
		this.owner = mainActivity;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
		MainActivity activity = this.owner;
		// The knob's left edge is placed half a knob to the left so that its center sits on
		// joystickCenterX.
		float knobX = activity.joystickCenterX - (activity.knobSize / 2.0F);
		SpritePlacer.positionSprite(activity.knobSize, 2.0F, activity.joystickCenterY, activity.joystickKnob, knobX);

		// The action type is not checked, so down, move and up events all stop the tank.
		activity.moveX = 0.0F;
		activity.moveY = 0.0F;
		activity.playerTank.stopAnimation(0);
		return true;
	}
}
