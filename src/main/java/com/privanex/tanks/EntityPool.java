/*
 * Pool of game entities whose kind is fixed by poolType: 0 makes CyanTankVariant, 1
 * SpinningSprite, 2 RedHelicopter and any other value ImpactSprite. Each new item is attached to
 * the activity's gameLayer once, when it is allocated. Obtaining an item calls its reset.
 * Recycling hides it and stops its updates, and for types 0 to 2 it also removes the item from the
 * activity list that tracks it. Every hook casts by poolType, so each item must go back to the
 * pool that made it.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class EntityPool extends GenericPool {

	public final int poolType;
	final MainActivity activity;

	public EntityPool(MainActivity activity0, ITiledTextureRegion texture0, int type0) {
		super();
		poolType = type0;
		// Every branch does the same work: it stores the activity and rejects a null texture
		// region with IllegalArgumentException. The region is only checked and is never kept.
		switch (poolType) {
		case 1:
			this.activity = activity0;
			if (texture0 != null) {
				break;
			} else {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
		case 2:
			this.activity = activity0;
			if (texture0 != null) {
				break;
			} else {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
		case 3:
			this.activity = activity0;
			if (texture0 != null) {
				break;
			} else {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
		default:
			this.activity = activity0;
			if (texture0 != null){
				break;
			} else {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
		}// switch poolType
	}

	@Override
	protected final Object onAllocatePoolItem() {
		Object entity;
		switch (poolType) {
		// Items are attached here only; recycling hides them but never detaches them, so a pooled
		// entity stays in gameLayer.
		case 0:
			entity = new CyanTankVariant(activity, activity.resetX,
				activity.resetY, activity.vertexBufferObjectManager);
			this.activity.gameLayer.attachChild((CyanTankVariant) entity);
			break;
		case 1:
			entity = new SpinningSprite(activity, activity.tankCenterX, activity.tankCenterY,
				activity.vertexBufferObjectManager);
			this.activity.gameLayer.attachChild((SpinningSprite) entity);
			break;
		case 2:
			entity = new RedHelicopter(activity, activity.resetX,
				activity.resetY, activity.vertexBufferObjectManager);
			this.activity.gameLayer.attachChild((RedHelicopter) entity);
			break;
		default:
			entity = new ImpactSprite(activity, activity.tankCenterX, activity.tankCenterY,
				activity.vertexBufferObjectManager);
			this.activity.gameLayer.attachChild((ImpactSprite) entity);
		}
		return entity;
	}

	@Override
	protected final void onHandleObtainItem(final Object entity) {
		switch (poolType) {
		case 0:
			((CyanTankVariant) entity).reset();
			break;
		case 1:
			((SpinningSprite) entity).reset();
			break;
		case 2:
			((RedHelicopter) entity).reset();
			break;
		default:
			((ImpactSprite) entity).reset();
		}
	}

	@Override
	protected final void onHandleRecycleItem(final Object entity) {
		switch (poolType) {
		// Ignoring updates and hiding the item parks it while it sits in the pool; removing it
		// from bombs drops it from that list.
		case 0:
			((CyanTankVariant) entity).setIgnoreUpdate(true);
			((CyanTankVariant) entity).setVisible(false);
			this.activity.bombs.remove(entity);
			break;
		case 1:
			((SpinningSprite) entity).setIgnoreUpdate(true);
			((SpinningSprite) entity).setVisible(false);
			this.activity.activeSpinningSprites.remove(entity);
			break;
		case 2:
			((RedHelicopter) entity).setIgnoreUpdate(true);
			((RedHelicopter) entity).setVisible(false);
			this.activity.bombs.remove(entity);
			break;
		// ImpactSprite items are only hidden and frozen, because no activity list is updated for
		// them here.
		default:
			((ImpactSprite) entity).setIgnoreUpdate(true);
			((ImpactSprite) entity).setVisible(false);
		}
	}
}
