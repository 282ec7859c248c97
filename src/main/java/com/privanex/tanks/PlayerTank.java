/*
 * Creates the hull from an animated region and a separate turret sprite of the same size at the
 * same spot. The constructor never attaches the turret, so any code that places the tank must add
 * both to the scene.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The player's tank: the hull, which the joystick turns and which a Box2D body (tankBody) moves,
 * and its turret, which GameUpdateHandler keeps on the hull and SceneTouchListener turns to the
 * target. Both face up at rotation 0 and turn about their centres.
 */
public final class PlayerTank extends AnimatedSprite {
	/**
	 * Kept as its own entity rather than a child, so its rotation stays independent of the hull's.
	 */
	final Sprite turret;

	public PlayerTank(final MainActivity activity, final float pX, final float pY,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, activity.tankWidth, activity.tankHeight, activity.playerTankRegion, pVertexBufferObjectManager);
		// The same position and size as the hull, so the two centres match at creation.
		turret = new Sprite(pX, pY, activity.tankWidth, activity.tankHeight, activity.turretRegion, pVertexBufferObjectManager);
		setZIndex(activity.entityZIndex);
		turret.setZIndex(activity.entityZIndex);
	}
}
