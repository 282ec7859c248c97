/*
 * Supplies RedBlockSprite instances through AndEngine's GenericPool. A new block is built at the
 * activity's (resetX, resetY) and attached to gameScene at once; obtain calls the block's reset,
 * and recycle freezes it, hides it and drops it from the activity's bombs list, so pooled blocks
 * stay in the scene graph the whole time.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of red blocks. Blocks are attached to the game scene once and then hidden and shown on
 * recycle and obtain.
 */
public final class RedBlockPool extends GenericPool<RedBlockSprite> {

    final MainActivity activity;

    public RedBlockPool(MainActivity activity, TiledTextureRegion pTextureRegion) {
        this.activity = activity;
        // A null region is rejected at construction.
        if (pTextureRegion == null) {
            // The region is only checked, never stored; blocks are built without it.
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
    }

    @Override
    protected final RedBlockSprite onAllocatePoolItem() {
    	RedBlockSprite redBlock = new RedBlockSprite(
    			this.activity,
    			this.activity.resetX,
    			this.activity.resetY,
    			this.activity.vertexBufferObjectManager);
    	// Attached once at allocation; recycling never detaches it.
    	this.activity.gameScene.attachChild(redBlock);
        return redBlock;
    }

    @Override
    protected final void onHandleObtainItem(RedBlockSprite redBlock) {
        redBlock.reset();
    }

    @Override
    protected final void onHandleRecycleItem(RedBlockSprite redBlock) {
        // A recycled block stops updating, is hidden and leaves bombs.
        redBlock.setIgnoreUpdate(true);
        redBlock.setVisible(false);
        this.activity.bombs.remove(redBlock);
    }
}
