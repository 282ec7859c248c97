/*
 * A pool serving one of two vehicle types, chosen by kind. Kind 0 gives GreenTank; any other value
 * gives YellowTankSprite. New vehicles start at the activity's reset point and are attached to
 * unitLayer once. Obtained vehicles are reset, and recycled ones stay attached but are hidden,
 * skip updates and are removed from bombs.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class VehiclePool extends GenericPool	{
	
	/**
	 * Set once; all three hooks switch on it identically, so the casts match what this pool
	 * allocated.
	 */
	public final int kind;
	final MainActivity activity;

	public VehiclePool(final MainActivity arg1, final ITiledTextureRegion pTiledTextureRegion, final int arg2)	{
		super();
		this.kind = arg2;
		this.activity = arg1;
		// The region is checked but not kept; a null one fails construction with
		// IllegalArgumentException.
		if (pTiledTextureRegion == null)	{
        		throw new IllegalArgumentException("The texture region must not be NULL");
    		}
    	}
    	                
    	protected final Object onAllocatePoolItem()	{
    		switch (this.kind)	{
    			case 0: {
    				final GreenTank greentank1 = new GreenTank(this.activity, this.activity.resetX, this.activity.resetY, this.activity.vertexBufferObjectManager);
    				// Attached only on allocation, so a reused vehicle is never attached twice.
    				this.activity.unitLayer.attachChild(greentank1);
    				return greentank1;
    			}
    			default: {
    				final YellowTankSprite yellowtanksprite = new YellowTankSprite(this.activity, this.activity.resetX, this.activity.resetY, this.activity.vertexBufferObjectManager);
    				this.activity.unitLayer.attachChild(yellowtanksprite);
    				return yellowtanksprite;
    			}
    		}
    	 }
    	                
    	protected final void onHandleObtainItem(final Object arg1)	{
    		switch (this.kind)	{
    			case 0: {
    				((GreenTank)arg1).reset();
    				break;
    			}
    			default: {
    				((YellowTankSprite)arg1).reset();
    				break;
    			}
    		}
    	}
    	                
    	/**
    	 * Recycled items stop updating, are hidden and leave bombs.
    	 */
    	protected final void onHandleRecycleItem(final Object arg1)	{
    		switch (this.kind)	{
    			case 0: {
    				final GreenTank greentank1 = (GreenTank)arg1;
				greentank1.setIgnoreUpdate(true);
				greentank1.setVisible(false);
				// Dropping it from bombs keeps parked vehicles out of explosion damage loops.
				this.activity.bombs.remove(greentank1);
				break;
			}
			default: {
				final YellowTankSprite yellowtanksprite1 = (YellowTankSprite)arg1;
				yellowtanksprite1.setIgnoreUpdate(true);
				yellowtanksprite1.setVisible(false);
				// The other type gets the same park-and-remove treatment.
				this.activity.bombs.remove(yellowtanksprite1);
			}
		}
	}
}
