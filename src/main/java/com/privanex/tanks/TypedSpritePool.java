/*
 * A pool serving one of two sprite types, chosen by kind. Kind 0 gives GreenTurretSprite; any
 * other value gives GoldScoutTank. New items start at the activity's reset point and are attached
 * to unitLayer once. Obtained items are reset, and recycled items stay attached but are hidden,
 * skip updates and leave bombs.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class TypedSpritePool extends GenericPool	{
	
	/**
	 * Fixed at construction; allocate, obtain and recycle all branch on it the same way, so each
	 * pool only ever casts to its own type.
	 */
	public final int kind;
	final MainActivity activity;

	public TypedSpritePool(final MainActivity arg1, final ITiledTextureRegion pTiledTextureRegion, final int arg2)	{
		super();
		this.kind = arg2;
		this.activity = arg1;
		// The region is only checked, not stored; null fails construction with
		// IllegalArgumentException.
		if (pTiledTextureRegion == null)	{
        		throw new IllegalArgumentException("The texture region must not be NULL");
    		}
    	}
    	                
    	protected final Object onAllocatePoolItem()	{
    		switch (this.kind)	{
    			case 0: {
    					final GreenTurretSprite greenturretsprite = new GreenTurretSprite(this.activity, this.activity.resetX, this.activity.resetY, this.activity.vertexBufferObjectManager);
    					// Attaching happens only at allocation, so reused items are never attached
    					// twice.
    					this.activity.unitLayer.attachChild(greenturretsprite);
    					return greenturretsprite;
    				}
    			default: {
    					final GoldScoutTank goldscouttank = new GoldScoutTank(this.activity, this.activity.resetX, this.activity.resetY, this.activity.vertexBufferObjectManager);
    					this.activity.unitLayer.attachChild(goldscouttank);
    					return goldscouttank;
    				}
    			}
    	 	}
    	                
    	protected final void onHandleObtainItem(final Object arg1)	{
    		// Recycling an item of the other type into this pool makes the cast throw
    		// ClassCastException.
    		switch (this.kind)	{
    			case 0: {
    					((GreenTurretSprite)arg1).reset();
    					break;
    				}
    			default: {
    					((GoldScoutTank)arg1).reset();
    					break;
    				}
    			}
 	}
    	                
    	/**
    	 * Recycling stops updates, hides the item and drops it from bombs. The reset on
    	 * obtain must undo the first two.
    	 */
    	protected final void onHandleRecycleItem(final Object arg1)	{
    		switch (this.kind)	{
    			case 0: {
    					final GreenTurretSprite greenturretsprite1 = (GreenTurretSprite)arg1;
					greenturretsprite1.setIgnoreUpdate(true);
					greenturretsprite1.setVisible(false);
					// Removal from bombs keeps parked sprites out of explosion and other bomb
					// loops.
					this.activity.bombs.remove(greenturretsprite1);
					break;
				}
			default: {
					final GoldScoutTank goldscouttank1 = (GoldScoutTank)arg1;
					goldscouttank1.setIgnoreUpdate(true);
					goldscouttank1.setVisible(false);
					this.activity.bombs.remove(goldscouttank1);
				}
			}
		}
}
