/*
 * A beam sprite, beamWidth wide and 800 tall, that stays pinned to the player's tank center and
 * rotates about the middle of its top edge. On each update it checks its age against beamLifetime
 * and asks the activity to remove it once expired. It also shrinks its horizontal scale by 5
 * percent per update. reset restores full width and clears the removal flag so the beam can be
 * reused.
 */
package com.privanex.tanks;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class MovingSprite extends Sprite {
	final MainActivity activity;
	/**
	 * Compared with activity.currentTime to measure age. It starts at 0 and reset does not change
	 * it.
	 */
	long spawnTime;
	float damage;
	boolean removed;

	public MovingSprite(MainActivity activity, final float pX, final float pY, final VertexBufferObjectManager vbo) {
		super(pX, pY, activity.beamWidth, 800, activity.beamTextureRegion, vbo);
		this.activity = activity;
		
		damage = activity.beamDamage;
		removed = false;
		spawnTime = 0;
		this.registerUpdateHandler(new PhysicsHandler(this));

		this.setRotationCenter(activity.beamWidth / 2, 0);
		this.setZIndex(activity.beamZIndex);
		this.setCullingEnabled(true);
	}

	@Override
	final protected void onManagedUpdate(final float pSecondsElapsed) {
		// The removed flag makes removeBeam run once per life; reset clears it.
		if (activity.currentTime - spawnTime > activity.beamLifetime && !removed) {
			removed = true;
			MainActivity.removeBeam(activity, this);
		}
		
		setPosition(activity.tankCenterX, activity.tankCenterY);
		
		// Narrow the sprite on every update
		setScaleX(getScaleX() * 0.95f);
		
		// The 0.95 factor compounds per update rather than per second: after 10 updates scaleX is
		// about 0.60, and after 20 about 0.36.
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	protected final void preDraw(final GLState pGLState, final Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}

	@Override
	public final void reset() {
		// reset leaves rotation and spawnTime as they were; only position, width, scale, damage
		// and visibility are restored.
		setPosition(activity.tankCenterX, activity.tankCenterY);
		removed = false;
		damage = activity.beamDamage;
		setScaleX(1);
		setIgnoreUpdate(false);
		setVisible(true);
		setWidth(activity.beamWidth);
		setRotationCenter(activity.beamWidth /2, 0);
	}
}
