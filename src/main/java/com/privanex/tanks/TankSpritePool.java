package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pools MissileSprite objects. They attach to the game layer once, and recycled ones are hidden,
 * stop updating and leave the bombs list.
 */
public final class TankSpritePool extends GenericPool {
    final MainActivity game;

    public TankSpritePool(MainActivity mainActivity, ITiledTextureRegion iTiledTextureRegion) {
        this.game = mainActivity;
        if (iTiledTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
    }

    @Override // org.andengine.util.adt.pool.GenericPool
    protected final Object onAllocatePoolItem() {
        float f = this.game.resetX;
        MainActivity mainActivity = this.game;
        // resetX is used for both x and y.
        MissileSprite missileSprite = new MissileSprite(mainActivity, f, f, mainActivity.vertexBufferObjectManager);
        this.game.gameLayer.attachChild(missileSprite);
        return missileSprite;
    }

    @Override // org.andengine.util.adt.pool.GenericPool
    protected final void onHandleObtainItem(Object obj) {
        ((MissileSprite) obj).reset();
    }

    @Override // org.andengine.util.adt.pool.GenericPool
    protected final void onHandleRecycleItem(Object obj) {
        MissileSprite missileSprite = (MissileSprite) obj;
        missileSprite.setIgnoreUpdate(true);
        missileSprite.setVisible(false);
        this.game.bombs.remove(missileSprite);
    }
}
