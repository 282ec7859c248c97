// Stand-in for AndEngine's Box2D extension: org.andengine.extension.physics.box2d.PhysicsFactory.
// Plain: makes real libGDX Box2D fixture definitions and box bodies at the shape's scene centre
// (pixels divided by the pixel-to-metre ratio, 32 by default).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsFactory {
	/**
	 * Only this three-argument form exists here, while AndEngine's PhysicsFactory also has
	 * overloads that set the sensor flag and the collision category and mask bits.
	 */
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	/**
	 * Only box bodies are made here, while AndEngine's PhysicsFactory also makes circle, line and
	 * polygon bodies.
	 */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType,
			final FixtureDef pFixtureDef) {
		return createBoxBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType,
			final FixtureDef pFixtureDef, final float pPixelToMeterRatio) {
		final RectangularShape shape = (RectangularShape) pShape;
		final float[] center = shape.getSceneCenterCoordinates();
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(center[0] / pPixelToMeterRatio, center[1] / pPixelToMeterRatio);
		final Body body = pPhysicsWorld.createBody(bodyDef);

		final PolygonShape polygon = new PolygonShape();
		polygon.setAsBox(shape.getWidthScaled() * 0.5f / pPixelToMeterRatio,
				shape.getHeightScaled() * 0.5f / pPixelToMeterRatio);
		pFixtureDef.shape = polygon;
		body.createFixture(pFixtureDef);
		polygon.dispose();

		body.setTransform(body.getWorldCenter(), MathUtils.degreesToRadians * shape.getRotation());
		return body;
	}
}
