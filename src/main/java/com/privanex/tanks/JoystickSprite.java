/*
 * Turns touches on the joystick area into the game's moveX/moveY and the player tank's heading.
 * Down and move events place the knob and scale the touch offset from the joystick centre by its
 * radius, while an up event zeroes movement and stops the tank's animation. Each event then clamps
 * both axes to [-1, 1], redistributes them along the movement angle and may turn the tank. It
 * returns true for all touches.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class JoystickSprite extends Sprite {
    final MainActivity game;

    JoystickSprite(MainActivity gameInit, float y, float mWidth, float mHeight, TextureRegion spriteTextureRegion, VertexBufferObjectManager spriteVertexBufferObjectManager) {
        // Only the y position comes from the caller, and x is fixed at 25.
        super(25.0f, y, mWidth, mHeight, spriteTextureRegion, spriteVertexBufferObjectManager);
        this.game = gameInit;
    }

    @Override // org.andengine.entity.shape.RectangularShape
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        if (touchEvent.isActionDown() || touchEvent.isActionMove()) {
            float distance = (float) Math.sqrt(Math.pow(this.game.joystickCenterY - touchY, 2.0d) + Math.pow(this.game.joystickCenterX - touchX, 2.0d));
            // Pull the touch point in toward the center when it lies outside the joystick radius
            float limitedX = touchX;
            float limitedY = touchY;
            if (distance > this.game.joystickRadius) {
                // For example, with centre (100, 100), radius 50 and a touch at (200, 100),
                // distance is 100 and limitedX becomes 100 + 100 * 50 / 100 = 150, which is on the
                // rim.
                limitedX = this.game.joystickCenterX + ((touchX - this.game.joystickCenterX) * this.game.joystickRadius) / distance;
                limitedY = this.game.joystickCenterY + ((touchY - this.game.joystickCenterY) * this.game.joystickRadius) / distance;
            }
            // The knob follows the raw touch rather than the limited point, shifted by half its
            // size. Each axis is then held between -knobSize/2 and joystickRadius - knobSize/2.
            float knobX = touchX - (this.game.knobSize / 2.0f);
            float knobY = touchY - (this.game.knobSize / 2.0f);
            if (knobX < (-this.game.knobSize) / 2.0f) {
                knobX = (-this.game.knobSize) / 2.0f;
            } else if (knobX > this.game.joystickRadius - (this.game.knobSize / 2.0f)) {
                knobX = this.game.joystickRadius - (this.game.knobSize / 2.0f);
            }
            if (knobY < (-this.game.knobSize) / 2.0f) {
                knobY = (-this.game.knobSize) / 2.0f;
            } else if (knobY > this.game.joystickRadius - (this.game.knobSize / 2.0f)) {
                knobY = this.game.joystickRadius - (this.game.knobSize / 2.0f);
            }
            this.game.joystickKnob.setPosition(knobX, knobY);
            // At the rim an axis reads 8 before the clamp below. In the example, moveX is (150 -
            // 100) / 50 * 8 = 8 and moveY is 0.
            this.game.moveX = (limitedX - this.game.joystickCenterX) / this.game.joystickRadius * 8.0f;
            this.game.moveY = (limitedY - this.game.joystickCenterY) / this.game.joystickRadius * 8.0f;
        }
        if (touchEvent.isActionUp()) {
            SpritePlacer.positionSprite(this.game.knobSize, 2.0f, this.game.joystickCenterY, this.game.joystickKnob, this.game.joystickCenterX - (this.game.knobSize / 2.0f));
            this.game.moveX = 0.0f;
            this.game.moveY = 0.0f;
            this.game.playerTank.stopAnimation(0);
        }
        // The angle is read before clamping, so clamping both axes to 1 cannot change the
        // direction. At rest, atan2(0, 0) gives 0.
        float angle = (float) Math.atan2(this.game.moveY, this.game.moveX);
        if (this.game.moveX > 1.0f) {
            this.game.moveX = 1.0f;
        } else if (this.game.moveX < -1.0f) {
            this.game.moveX = -1.0f;
        }
        if (this.game.moveY > 1.0f) {
            this.game.moveY = 1.0f;
        } else if (this.game.moveY < -1.0f) {
            this.game.moveY = -1.0f;
        }
        // Each axis keeps its clamped size and takes its share from the angle. For moveX = moveY =
        // 8, both clamp to 1, the angle is 45 degrees and each becomes about 0.707, giving length
        // 1, the same as a full straight pull.
        this.game.moveX = (float) (Math.abs(this.game.moveX) * Math.cos(angle));
        this.game.moveY = (float) (Math.abs(this.game.moveY) * Math.sin(angle));
        // The heading changes only when both axes are non-zero, so a purely horizontal or vertical
        // pull keeps the previous rotation.
        if (this.game.moveX != 0.0f && this.game.moveY != 0.0f) {
            this.game.playerTank.setRotation((float) (Math.atan2(this.game.moveY * this.game.rotationFactor, this.game.rotationFactor * this.game.moveX) * 180.0d / Math.PI + 90.0d));
        }
        return true;
    }
}
