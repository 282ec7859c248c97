/*
 * A GenericPool of ScoreTank enemies. A new tank is created at the activity's reset position and
 * attached to gameLayer once, when first allocated. An obtained tank is reset, and a recycled tank
 * is hidden, frozen and removed from the bombs list.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class ScoreTankPool extends GenericPool {
	final MainActivity activity;

	public ScoreTankPool(MainActivity activity, ITiledTextureRegion pTextureRegion) {
		this.activity = activity;

		// The texture region is only checked for null and is never stored.
		if (pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
	}

	/**
	 * Recycled tanks stay attached but hidden and frozen, and leave the bombs list.
	 */
	@Override
	protected final void onHandleRecycleItem(Object pItem) {
		ScoreTank scoreTank = (ScoreTank) pItem;
		scoreTank.setIgnoreUpdate(true);
		scoreTank.setVisible(false);
		activity.bombs.remove(scoreTank);
	}

	@Override
	protected final Object onAllocatePoolItem() {
		final ScoreTank sprite = new ScoreTank(activity, activity.resetX, activity.resetY, activity.vertexBufferObjectManager);

		// Tanks are attached only at allocation, so reuse through obtain never attaches the same
		// child twice.
		activity.gameLayer.attachChild(sprite);

		return sprite;
	}

	@Override
	protected final void onHandleObtainItem(Object pItem) {
		((ScoreTank) pItem).reset();
	}
}
