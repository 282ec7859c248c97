/*
 * Serves enemy tanks through GenericPool's allocate, obtain and recycle hooks. New tanks are built
 * at the game's resetX and resetY, and an obtained tank is reset before reuse. Construction
 * rejects a null texture region with IllegalArgumentException.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pools EnemyTankSprite objects. Each attaches to the game layer once, and recycling hides it,
 * stops its updates and removes it from bombs.
 */
public final class EnemyTankPool extends GenericPool {
    final MainActivity game;

    public EnemyTankPool(MainActivity mainActivity, ITiledTextureRegion iTiledTextureRegion) {
        this.game = mainActivity;
        if (iTiledTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
    }

    @Override
    protected final Object onAllocatePoolItem() {
        MainActivity mainActivity = this.game;
        EnemyTankSprite enemyTankSprite = new EnemyTankSprite(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
        this.game.gameLayer.attachChild(enemyTankSprite);
        return enemyTankSprite;
    }

    @Override
    protected final void onHandleObtainItem(Object obj) {
        ((EnemyTankSprite) obj).reset();
    }

    @Override
    protected final void onHandleRecycleItem(Object obj) {
        EnemyTankSprite enemyTankSprite = (EnemyTankSprite) obj;
        enemyTankSprite.setIgnoreUpdate(true);
        enemyTankSprite.setVisible(false);
        // Removing the tank from bombs keeps that game list from holding a tank that now sits
        // unused in the pool.
        this.game.bombs.remove(enemyTankSprite);
    }
}
