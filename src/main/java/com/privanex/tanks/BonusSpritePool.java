/*
 * Pools bonus sprites. Each sprite is created once and attached to the game layer, and after that
 * it is only switched on at obtain and hidden at recycle. The texture region is required but only
 * checked for null.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class BonusSpritePool extends GenericPool {

	final MainActivity activity;
	public BonusSpritePool(MainActivity activity, final ITiledTextureRegion pTextureRegion) {
		this.activity = activity;
		
		if (pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
	}

	@Override
	protected final Object onAllocatePoolItem() {
			// A new sprite is attached to the game layer at allocation and stays attached, so
			// later recycles never need to attach it again.
			BonusSprite bonusSprite = new BonusSprite(activity, activity.resetX, activity.resetY, activity.vertexBufferObjectManager);
			activity.gameLayer.attachChild(bonusSprite);
			return bonusSprite;	
	}
	
	
	@Override
	protected final void onHandleObtainItem(final Object entity) {
		 BonusSprite bonusSprite = (BonusSprite) entity;
		 // Reset alone has to bring the reused sprite back to a usable state.
		 bonusSprite.reset();
	}
	
	@Override
	protected final void onHandleRecycleItem(final Object entity) {
		 BonusSprite bonusSprite = (BonusSprite) entity;
		 // A recycled sprite stays in the scene graph, but it no longer updates and is not drawn.
		 bonusSprite.setIgnoreUpdate(true);
		 bonusSprite.setVisible(false);
		 // Recycling removes the sprite from bombs, and obtaining does not put it back. Callers
		 // must add it again.
		 activity.bombs.remove(bonusSprite);
	}

	}
