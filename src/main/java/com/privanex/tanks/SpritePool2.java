/*
 * AndEngine pool whose type picks the sprite class: 0 makes GreenTankSprite, and any other value
 * makes GoldTank. New items are created at the activity's reset position and attached to the game
 * scene once. Obtaining an item resets it. Recycling hides and freezes it and removes it from
 * bombs, and for type 0 from homingEnemies as well.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class SpritePool2 extends GenericPool {
	public final int type;
	final MainActivity activity;

	// The type selects which kind of sprite this pool creates
    public SpritePool2(final MainActivity aActivity,
    		final ITiledTextureRegion spriteTiledTextureRegion,
    		final int aType)
    {
    	super();
    	type = aType;
    	// Every branch stores the activity and rejects a null texture region. The region itself is
    	// not kept.
    	switch(type)
    	{
    	case 0:
    		activity = aActivity;
    		if(spriteTiledTextureRegion == null)
            {
                throw new IllegalArgumentException("The texture region must not be NULL");
            }
    		break;
    	case 1:
    		activity = aActivity;
    		if(spriteTiledTextureRegion == null)
            {
                throw new IllegalArgumentException("The texture region must not be NULL");
            }
    		break;
		default:
    		activity = aActivity;
    		if(spriteTiledTextureRegion == null)
    		{
    			throw new IllegalArgumentException("The texture region must not be NULL");
    		}
    		break;
    	}
    }

    @Override
    protected Object onAllocatePoolItem()
    {
    	switch(type)
    	{
    	case 0:
    		// Sprites are attached only here, when first allocated, and recycling only hides them,
    		// so each one stays a child of the scene across reuses.
    		GreenTankSprite pt = new GreenTankSprite(activity, activity.resetX, activity.resetY, activity.vertexBufferObjectManager);
        	activity.gameScene.attachChild(pt);
            return pt;
    	case 1:
    		// Type 1 and every other non-zero type build the same GoldTank.
    		GoldTank s = new GoldTank(activity, activity.resetX, activity.resetY, activity.vertexBufferObjectManager);
    		activity.gameScene.attachChild( s );
            return s;
    	default:
    		GoldTank g = new GoldTank(activity, activity.resetX, activity.resetY, activity.vertexBufferObjectManager);
    		activity.gameScene.attachChild( g );
            return g;
    	}
    }

    //Retrieving item from pool
    @Override
    protected void onHandleObtainItem(final Object pItem)
    {
    	// Each obtained sprite's own reset() restores its position, visibility and update state
    	// before the caller gets it.
    	switch(type)
		{
    	case 0:
    		((GreenTankSprite)pItem).reset();
    		break;
    	case 1:
    		((GoldTank)pItem).reset();
    		break;
    	default:
    		((GoldTank)pItem).reset();
    		break;
		}
    }
    
    //Recycling item back into pool
    @Override
    protected void onHandleRecycleItem(final Object pItem)
    {
    	// A recycled sprite stops updating, turns invisible and leaves the bombs list. Green
    	// tanks also leave homingEnemies.
    	switch(type)
		{
    	case 0:
    		final GreenTankSprite sprite = (GreenTankSprite) pItem;
    		sprite.setIgnoreUpdate(true);
            sprite.setVisible(false);
            activity.bombs.remove(sprite);
            // Only green tanks are tracked in homingEnemies here, so only they are removed from
            // it.
            activity.homingEnemies.remove(sprite);
    		break;
    	default:
    		// Every non-zero type is handled as GoldTank.
    		final GoldTank good = (GoldTank)pItem;
    		good.setIgnoreUpdate(true);
            good.setVisible(false);
            activity.bombs.remove(good);
    		break;
		}
    }
}
