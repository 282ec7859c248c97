/*
 * A GenericPool for yellow tanks. A new tank is built once at the activity's reset position and
 * attached to gameLayer. Each obtain resets the tank, and each recycle pauses and hides it and
 * removes it from bombs.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class YellowTankPool extends GenericPool {
    final MainActivity activity;

    /**
     * The region is only checked for null and never stored; a null region throws
     * IllegalArgumentException.
     */
    public YellowTankPool(MainActivity mainActivity, ITiledTextureRegion iTiledTextureRegion) {
        this.activity = mainActivity;
        if (iTiledTextureRegion != null) {
            return;
        }
        throw new IllegalArgumentException("The texture region must not be NULL");
    }

    @Override
    protected final Object onAllocatePoolItem() {
        MainActivity mainActivity = this.activity;
        // A new tank is attached to gameLayer once. A recycled one is hidden and stops updating,
        // but stays attached, and is dropped from bombs.
        YellowTank yellowTank = new YellowTank(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
        mainActivity.gameLayer.attachChild(yellowTank);
        return yellowTank;
    }

    @Override
    protected final void onHandleObtainItem(Object obj) {
        ((YellowTank) obj).reset();
    }

    @Override
    protected final void onHandleRecycleItem(Object obj) {
        YellowTank yellowTank = (YellowTank) obj;
        yellowTank.setIgnoreUpdate(true);
        yellowTank.setVisible(false);
        this.activity.bombs.remove(yellowTank);
    }
}
