/*
 * Projectile sprite whose size, texture and z-index come from the activity's projectile settings;
 * damage is its only state beyond the sprite's own.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A shell on the field. GameUpdateHandler scans the shells list and takes damage off every bomb a
 * shell overlaps, on every frame they overlap. MultiTypePool (any type but 0 and 1) pools shells.
 */
public final class Shell extends Sprite {

	final MainActivity activity;
	float damage = 1;

	public Shell(MainActivity activity, float x, float y, VertexBufferObjectManager vbo) {
		super(x, y, activity.projectileWidth, activity.projectileHeight, activity.projectileTextureRegion, vbo);
		this.activity = activity;
		setZIndex(activity.projectileZIndex);
		// With culling on, a shell outside the camera is skipped when drawing.
		setCullingEnabled(true);
	}

	/**
	 * Undoes what MultiTypePool does on recycle and restores the damage of a new shell.
	 */
	@Override
	public void reset() {
		damage = 1;
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
