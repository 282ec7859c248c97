/*
 * Turns field touches into shared aim and fire state on MainActivity: the target point, the aim
 * angle in radians and degrees, the turret rotation and the firing flag.
 */
package com.privanex.tanks;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Touches on the field (those no HUD control takes): the touched point becomes the target, the
 * tank aims at it, and the selected weapon fires while the finger is down.
 */
final class SceneTouchListener implements IOnSceneTouchListener {
	final GameScene scene;

	SceneTouchListener(final GameScene aScene) {
		scene = aScene;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		final MainActivity activity = scene.activity;
		if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove()) {
			activity.targetX = pSceneTouchEvent.getX();
			activity.targetY = pSceneTouchEvent.getY();
			// Shots fly along -(cos, sin) of the aim angle, so the angle is taken from the target
			// to the tank centre: a target straight right of the tank gives 180 degrees.
			activity.aimAngleRadians = (float) Math.atan2(activity.tankCenterY - activity.targetY,
					activity.tankCenterX - activity.targetX);
			// Example: tank centre (400, 240) and touch (400, 100) give atan2(140, 0) = 90
			// degrees, so the turret rotation becomes 0.
			activity.aimAngle = (float) Math.toDegrees(activity.aimAngleRadians);
			// The turret faces up at rotation 0, as the shots do, so it turns by the aim angle minus 90.
			activity.playerTank.turret.setRotation(activity.aimAngle - 90.0f);
			// firing stays true between events for as long as the finger is down or moving.
			activity.firing = true;
		} else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
			// Up and cancel clear only firing; the last target, angle and turret rotation stay as
			// they were.
			activity.firing = false;
		}
		return true;
	}
}
