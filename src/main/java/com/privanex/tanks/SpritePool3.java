/*
 * Object pool whose poolType picks what it builds: 0 makes physics sprites, 1 green enemy tanks,
 * and any other value flames. Each new item is attached to the activity's game scene when
 * allocated, obtaining calls the item's reset, and recycling hides the item and stops its updates
 * rather than detaching it, so the scene keeps every item ever allocated. Only type 1 also removes
 * the item from the activity's bombs list.
 */
package com.privanex.tanks;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class SpritePool3 extends GenericPool<Entity> {

	public final int poolType;
	final MainActivity activity;

    public SpritePool3(MainActivity activity, ITextureRegion texture, int poolType) {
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
    		PhysicsSprite physicsSprite = new PhysicsSprite(
    				this.activity, 
    				this.activity.resetX, 
    				this.activity.resetY, 
    				this.activity.physicsSpriteTextureRegion, 
    				this.activity.vertexBufferObjectManager);
    		this.activity.gameScene.attachChild(physicsSprite);
    		return physicsSprite;
        case 1:
        	final float startPosition = this.activity.resetX;
        	GreenTankSprite3 enemy3 = new GreenTankSprite3(
        			this.activity, 
        			startPosition, startPosition, 
        			this.activity.vertexBufferObjectManager);
        	this.activity.gameScene.attachChild(enemy3);
        	return enemy3;
        // Any type other than 0 or 1, for example 2, falls through to Flame.
        default:
        	final Flame flame = new Flame(
        			this.activity, 
        			this.activity.resetX, 
        			this.activity.resetY, 
        			this.activity.vertexBufferObjectManager);
        	this.activity.gameScene.attachChild(flame);
        	return flame;
    	}
    }

    @Override
    protected final void onHandleObtainItem(Entity pItem) {
    	switch (this.poolType) {
        case 0:
        	((PhysicsSprite) pItem).reset();
        	return;
        case 1:
            ((GreenTankSprite3) pItem).reset();
            return;
        default:
        	((Flame) pItem).reset();
        	return;
    	}
    }

    @Override
    protected final void onHandleRecycleItem(Entity pItem) {
    	switch (this.poolType) {
    	case 0:
            PhysicsSprite physicsSprite1 = (PhysicsSprite) pItem;
            // The hidden, non-updating sprite stays attached and is reused by the next obtain.
            physicsSprite1.setIgnoreUpdate(true);
            physicsSprite1.setVisible(false);
            return;
        case 1:
            GreenTankSprite3 enemy2 = (GreenTankSprite3) pItem;
            enemy2.setIgnoreUpdate(true);
            enemy2.setVisible(false);
            // Only the green tank leaves bombs, so a hidden tank is not targeted.
            this.activity.bombs.remove(enemy2);
            return;
        default:
            Flame fl = (Flame) pItem;
            // Flames are only hidden and frozen; no activity list is updated.
            fl.setIgnoreUpdate(true);
            fl.setVisible(false);
            return;
    	}
    }
}
