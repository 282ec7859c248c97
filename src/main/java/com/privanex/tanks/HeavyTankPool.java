/*
 * An AndEngine GenericPool of HeavyTank instances. A new tank is built with MainActivity's park
 * position and attached to gameLayer once. Obtaining a tank calls its reset, and recycling hides
 * it, stops its updates and drops it from bombs.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class HeavyTankPool extends GenericPool {
	final MainActivity owner;

	public HeavyTankPool(MainActivity paramMainActivity, ITiledTextureRegion paramITiledTextureRegion) {
		this.owner = paramMainActivity;
		// The texture region is only checked for null and is not stored.
		if (paramITiledTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
	}

	@Override
	protected final Object onAllocatePoolItem() {
		MainActivity localMainActivity = this.owner;
		// The HeavyTank constructor ignores the resetX and resetY values it is given here.
		HeavyTank localHeavyTank = new HeavyTank(localMainActivity, localMainActivity.resetX, localMainActivity.resetY, localMainActivity.vertexBufferObjectManager);

		// Attached only at allocation, so later reuse toggles visibility and updates rather than
		// re-adding the tank to the scene.
		this.owner.gameLayer.attachChild(localHeavyTank);
		return localHeavyTank;
	}

	@Override
	protected final void onHandleObtainItem(Object paramObject) {
		((HeavyTank) paramObject).reset();
	}

	@Override
	protected final void onHandleRecycleItem(Object paramObject) {
		HeavyTank localHeavyTank = (HeavyTank) paramObject;
		localHeavyTank.setIgnoreUpdate(true);
		localHeavyTank.setVisible(false);
		// Recycling also takes the tank out of bombs.
		this.owner.bombs.remove(localHeavyTank);
	}
}
