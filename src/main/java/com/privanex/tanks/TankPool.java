package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * A GenericPool that makes CyanTank for type 0 and SplitProjectileSprite for any other type. Each
 * new item is built at the activity's reset position and attached to gameLayer once. Obtain resets
 * it, and recycle pauses and hides it.
 */
public final class TankPool extends GenericPool {
    public final int type;
    final MainActivity activity;

    /**
     * The region is only checked for null and is not kept; type is final, so a pool makes one
     * class for its whole life.
     */
    public TankPool(MainActivity mainActivity, ITiledTextureRegion iTiledTextureRegion, int i) {
        this.type = i;
        this.activity = mainActivity;
        if (iTiledTextureRegion != null) {
            return;
        }
        throw new IllegalArgumentException("The texture region must not be NULL");
    }

    @Override
    protected final Object onAllocatePoolItem() {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        // Type 0 gives a CyanTank; any other value, such as 1 or 5, gives a SplitProjectileSprite.
        switch (i) {
            case 0:
                CyanTank cyanTank = new CyanTank(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
                // Attached only at allocation; later obtains reuse the same attached object.
                mainActivity.gameLayer.attachChild(cyanTank);
                return cyanTank;
            default:
                SplitProjectileSprite splitProjectileSprite = new SplitProjectileSprite(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
                mainActivity.gameLayer.attachChild(splitProjectileSprite);
                return splitProjectileSprite;
        }
    }

    @Override
    protected final void onHandleObtainItem(Object obj) {
        // GenericPool calls this for every obtained item, fresh or reused. The cast follows the
        // same type switch, so it matches the allocated class.
        switch (this.type) {
            case 0:
                ((CyanTank) obj).reset();
                return;
            default:
                ((SplitProjectileSprite) obj).reset();
                return;
        }
    }

    @Override
    protected final void onHandleRecycleItem(Object obj) {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                CyanTank cyanTank = (CyanTank) obj;
                cyanTank.setIgnoreUpdate(true);
                cyanTank.setVisible(false);
                mainActivity.bombs.remove(cyanTank);
                return;
            default:
                SplitProjectileSprite splitProjectileSprite = (SplitProjectileSprite) obj;
                // Both kinds are removed from bombs on recycle. They are hidden and stop
                // updating, but stay attached.
                splitProjectileSprite.setIgnoreUpdate(true);
                splitProjectileSprite.setVisible(false);
                mainActivity.bombs.remove(splitProjectileSprite);
                return;
        }
    }
}
