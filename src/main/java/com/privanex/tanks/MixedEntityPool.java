/*
 * Object pool that builds blue chaser tanks for poolType 0 and kamikaze bombs for any other type.
 * Items are created at the activity's reset position and attached to the game scene once, on
 * allocation; obtaining an item calls its reset, and recycling hides it, stops its updates and
 * drops it from the activity's tracking lists instead of detaching it. The activity's gameScene
 * must exist before the first obtain that allocates.
 */
package com.privanex.tanks;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class MixedEntityPool extends GenericPool<Entity> {

	public final int poolType;
	final MainActivity activity;

    public MixedEntityPool(MainActivity activity, ITiledTextureRegion texture, int poolType) {
    	this.poolType = poolType;
        this.activity = activity;
    	// A null texture aborts construction with IllegalArgumentException.
    	if (texture == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
    }

    @Override
    protected final Entity onAllocatePoolItem() {
        
    	switch (this.poolType) {
        case 0:
        	BlueTankSprite tankSprite2 = new BlueTankSprite(
        			activity, 
        			activity.resetX, 
        			activity.resetY, 
        			activity.vertexBufferObjectManager);
        	activity.gameScene.attachChild(tankSprite2);
        	return tankSprite2;
        // Any poolType other than 0, for example 1 or 7, yields a KamikazeBomb.
        default:
        	KamikazeBomb enemy2 = new KamikazeBomb(
        			activity, 
        			activity.vertexBufferObjectManager);
        	activity.gameScene.attachChild(enemy2);
        	return enemy2;
    	}
    }

    @Override
    protected final void onHandleObtainItem(Entity pItem) {
    	switch (this.poolType) {
        case 0:
        	((BlueTankSprite) pItem).reset();
        	return;
        default:
            ((KamikazeBomb) pItem).reset();
            return;
    	}
    }

    @Override
    protected final void onHandleRecycleItem(Entity pItem) {
    	switch (this.poolType) {
        case 0:
            BlueTankSprite tankSprite1 = (BlueTankSprite) pItem;
            tankSprite1.setIgnoreUpdate(true);
            tankSprite1.setVisible(false);
            // Dropping the hidden tank from bombs keeps the activity's list from holding a pooled,
            // inactive object.
            this.activity.bombs.remove(tankSprite1);
            return;
        default:
            KamikazeBomb enemy1 = (KamikazeBomb) pItem;
            enemy1.setIgnoreUpdate(true);
            enemy1.setVisible(false);
            this.activity.bombs.remove(enemy1);
            // A bomb is removed from both bombs and kamikazeBombs so neither list still refers to
            // it once hidden.
            this.activity.kamikazeBombs.remove(enemy1);
            return;
    	}
    }
}
