/*
 * One pool class serving three kinds of game object, chosen by type: 0 for SplittingSprite, 1 for
 * Projectile, and any other value for Cannon. Allocation creates the object, attaches it to
 * gameLayer and returns it. Obtaining an object calls its reset. Recycling freezes and hides the
 * object and removes it from bombs, projectiles or cannons respectively.
 */
package com.privanex.tanks;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class SpritePool4 extends GenericPool {
	final MainActivity activity;
	/**
	 * Fixed at construction. Every switch below assumes each item in this pool has the class that
	 * type selects; a mismatched item would make the cast throw ClassCastException.
	 */
	public final int type;

	public SpritePool4(MainActivity activity, ITextureRegion pTextureRegion, int type) {
		this.type = type;
		this.activity = activity;
		
		// The texture region is only checked for null and is never stored.
		if (pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
	}

	@Override
	protected final void onHandleRecycleItem(Object pItem) {
		switch (type) {
			case 0:
				SplittingSprite sprite10 = (SplittingSprite) pItem;
				sprite10.setIgnoreUpdate(true);
				sprite10.setVisible(false);
				activity.bombs.remove(sprite10);
				break;
			case 1:
				Projectile projectile = (Projectile) pItem;
				projectile.setIgnoreUpdate(true);
				projectile.setVisible(false);
				activity.projectiles.remove(projectile);
				break;
			default:
				Cannon cannon = (Cannon) pItem;
				cannon.setIgnoreUpdate(true);
				cannon.setVisible(false);
				activity.cannons.remove(cannon);
		}
	}

	@Override
	protected final Object onAllocatePoolItem() {
		switch (type) {
			case 0:

				// Splitting sprites start at the activity's reset position, while projectiles and
				// cannons start at the player's tank center.
				SplittingSprite sprite = new SplittingSprite(activity, activity.resetX, activity.resetY, activity.vertexBufferObjectManager);

				activity.gameLayer.attachChild(sprite);

				return sprite;
			case 1:

				Projectile projectile = new Projectile(activity, activity.tankCenterX, activity.tankCenterY, activity.vertexBufferObjectManager);

				activity.gameLayer.attachChild(projectile);


				return projectile;
			default:
				final Cannon c = new Cannon(	activity,
						activity.tankCenterX,
						activity.tankCenterY,
						activity.vertexBufferObjectManager);

				activity.gameLayer.attachChild(c);


				return c;
		}
	}

	@Override
	protected final void onHandleObtainItem(Object pItem) {
		switch (type) {
			case 0:
				((SplittingSprite) pItem).reset();
				break;
			case 1:
				((Projectile) pItem).reset();
				break;
			default:
				((Cannon) pItem).reset();
		}
	}
}
