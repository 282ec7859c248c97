// Stand-in for AndEngine's Box2D extension: org.andengine.extension.physics.box2d.PhysicsConnector.
// Plain: after each physics step it copies its body's position (metres times the pixel-to-metre
// ratio, 32 by default, as the shape's centre) and optionally its angle to its shape.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

/**
 * AndEngine's PhysicsConnector also offers getShape and getBody, but this stub has neither, so a
 * connector cannot be asked which shape or body it links.
 */
public class PhysicsConnector implements IUpdateHandler, PhysicsConstants {
	protected final IShape mShape;
	protected final Body mBody;
	protected final float mShapeHalfBaseWidth;
	protected final float mShapeHalfBaseHeight;
	protected boolean mUpdatePosition;
	protected boolean mUpdateRotation;
	protected final float mPixelToMeterRatio;

	public PhysicsConnector(final IShape pShape, final Body pBody, final boolean pUdatePosition,
			final boolean pUpdateRotation) {
		this(pShape, pBody, pUdatePosition, pUpdateRotation, PIXEL_TO_METER_RATIO_DEFAULT);
	}

	public PhysicsConnector(final IShape pShape, final Body pBody, final boolean pUdatePosition,
			final boolean pUpdateRotation, final float pPixelToMeterRatio) {
		this.mShape = pShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUdatePosition;
		this.mUpdateRotation = pUpdateRotation;
		this.mPixelToMeterRatio = pPixelToMeterRatio;
		if (pShape instanceof RectangularShape) {
			this.mShapeHalfBaseWidth = ((RectangularShape) pShape).getWidth() * 0.5f;
			this.mShapeHalfBaseHeight = ((RectangularShape) pShape).getHeight() * 0.5f;
		} else {
			this.mShapeHalfBaseWidth = 0;
			this.mShapeHalfBaseHeight = 0;
		}
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			this.mShape.setPosition(position.x * this.mPixelToMeterRatio - this.mShapeHalfBaseWidth,
					position.y * this.mPixelToMeterRatio - this.mShapeHalfBaseHeight);
		}
		if (this.mUpdateRotation) {
			this.mShape.setRotation(MathUtils.radiansToDegrees * this.mBody.getAngle());
		}
	}

	@Override
	public void reset() {
	}
}
