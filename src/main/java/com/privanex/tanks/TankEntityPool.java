/*
 * Object pool that builds red turret tanks for poolType 0 and explosions for any other type. Items
 * are created at the activity's reset position and attached to the game scene on allocation;
 * obtaining calls their reset, and recycling hides them, stops their updates and removes them from
 * the activity list that tracks them, bombs for tanks and activeExplosions for explosions.
 */
package com.privanex.tanks;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class TankEntityPool extends GenericPool<Entity> {

	public final int poolType;
	final MainActivity activity;

    public TankEntityPool(MainActivity activity, TiledTextureRegion texture, int poolType) {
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
        	RedTankSprite3 tankSprite1 = new RedTankSprite3(
        			activity, 
        			activity.resetX, 
        			activity.resetY, 
        			activity.vertexBufferObjectManager);
        	this.activity.gameScene.attachChild(tankSprite1);
        	return tankSprite1;
        // Every type other than 0, for example 1, makes an Explosion.
        default:
        	Explosion bang = new Explosion(
        			this.activity, 
        			this.activity.resetX, 
        			this.activity.resetY, 
        			this.activity.vertexBufferObjectManager);
        	this.activity.gameScene.attachChild(bang);
        	return bang;
    	}
    }

    @Override
    protected final void onHandleObtainItem(Entity pItem) {
    	switch (this.poolType) {
        case 0:
        	((RedTankSprite3) pItem).reset();
        	return;
        default:
            ((Explosion) pItem).reset();
            return;
    	}
    }

    @Override
    protected final void onHandleRecycleItem(Entity pItem) {
    	switch (this.poolType) {
        case 0:
            RedTankSprite3 tankSprite1 = (RedTankSprite3) pItem;
            tankSprite1.setIgnoreUpdate(true);
            tankSprite1.setVisible(false);
            // Keeps a hidden pooled tank out of the bombs list.
            this.activity.bombs.remove(tankSprite1);
            return;
        default:
            // An explosion is tracked only in activeExplosions, not bombs.
            Explosion bang = (Explosion) pItem;
            bang.setIgnoreUpdate(true);
            bang.setVisible(false);
            this.activity.activeExplosions.remove(bang);
            return;
    	}
    }
}
