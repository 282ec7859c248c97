/*
 * An AndEngine GenericPool of TwinBullet instances. A new bullet is built with MainActivity's park
 * position and attached to gameLayer once. Obtaining a bullet resets it, including its phase, and
 * recycling hides it, stops its updates and drops it from bombs.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class TwinBulletPool extends GenericPool {
	final MainActivity owner;

	public TwinBulletPool(MainActivity paramMainActivity, ITiledTextureRegion paramITiledTextureRegion) {
		this.owner = paramMainActivity;
		// The texture region is only checked for null and is not stored.
		if (paramITiledTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
	}

	@Override
	protected final Object onAllocatePoolItem() {
		MainActivity localMainActivity = this.owner;
		// The TwinBullet constructor ignores the resetX and resetY values it is given here.
		TwinBullet localTwinBullet = new TwinBullet(localMainActivity, localMainActivity.resetX, localMainActivity.resetY, localMainActivity.vertexBufferObjectManager);
		// Attached only at allocation, so reuse toggles visibility and updates rather than
		// re-adding the bullet.
		this.owner.gameLayer.attachChild(localTwinBullet);
		return localTwinBullet;
	}

	@Override
	protected final void onHandleObtainItem(Object paramObject) {
		((TwinBullet) paramObject).reset();
	}

	@Override
	protected final void onHandleRecycleItem(Object paramObject) {
		TwinBullet localTwinBullet = (TwinBullet) paramObject;
		localTwinBullet.setIgnoreUpdate(true);
		localTwinBullet.setVisible(false);
		// Recycling also takes the bullet out of bombs.
		this.owner.bombs.remove(localTwinBullet);
	}
}
