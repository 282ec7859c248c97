// Stand-in for AndEngine (GLES2): org.andengine.util.adt.pool.GenericPool. Plain: hands out recycled
// items (the last recycled first) and allocates a new one when none is free.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

import org.andengine.util.debug.Debug;

public abstract class GenericPool<T> {
	private final ArrayList<T> mAvailableItems = new ArrayList<T>();
	private int mUnrecycledItemCount;

	protected abstract T onAllocatePoolItem();

	protected void onHandleRecycleItem(final T pItem) {
	}

	protected void onHandleObtainItem(final T pItem) {
	}

	public synchronized T obtainPoolItem() {
		final T item;
		if (this.mAvailableItems.size() > 0) {
			item = this.mAvailableItems.remove(this.mAvailableItems.size() - 1);
		} else {
			// Allocates one item. AndEngine allocates a batch of its growth size and caps how many
			// recycled items it keeps.
			item = this.onAllocatePoolItem();
		}
		this.onHandleObtainItem(item);
		this.mUnrecycledItemCount++;
		return item;
	}

	public synchronized void recyclePoolItem(final T pItem) {
		if (pItem == null) {
			throw new IllegalArgumentException("Cannot recycle null item!");
		}
		this.onHandleRecycleItem(pItem);
		this.mAvailableItems.add(pItem);
		this.mUnrecycledItemCount--;
		if (this.mUnrecycledItemCount < 0) {
			Debug.e("More items recycled than obtained!", new IllegalStateException());
		}
	}
}
