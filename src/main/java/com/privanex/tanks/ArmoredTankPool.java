/*
 * Pools ArmoredTank instances for MainActivity. New tanks are built at the activity's reset point
 * and attached to unitLayer once. Obtained tanks are reset, and recycled ones are parked hidden
 * and skipped by updates rather than detached.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class ArmoredTankPool extends GenericPool	{
	
	final MainActivity activity;

	public ArmoredTankPool(final MainActivity arg1, final TiledTextureRegion pTiledTextureRegion)	{
		super();
		this.activity = arg1;
		// The region is checked but never kept; a null one fails construction with
		// IllegalArgumentException.
		if (pTiledTextureRegion == null)	{
        		throw new IllegalArgumentException("The texture region must not be NULL");
    		}
     	}
    	                
    	protected final Object onAllocatePoolItem()	{
    		final ArmoredTank armoredtank = new ArmoredTank(this.activity, this.activity.resetX, this.activity.resetY, this.activity.vertexBufferObjectManager);
    		// Attaching happens only here, at allocation, so a reused tank is never attached
    		// twice.
    		this.activity.unitLayer.attachChild(armoredtank);
    		return armoredtank;
    	}
    	                
    	protected final void onHandleObtainItem(final Object arg1)	{
    		((ArmoredTank)arg1).reset();
        }
    	                
    	/**
    	 * Recycling stops updates, hides the tank and removes it from bombs.
    	 */
    	protected final void onHandleRecycleItem(final Object pItem)	{
    		final ArmoredTank armortank1 = (ArmoredTank)pItem;
    		armortank1.setIgnoreUpdate(true);
    		armortank1.setVisible(false);
    		// Removing it from bombs keeps parked tanks out of explosion damage loops.
    		this.activity.bombs.remove(armortank1);
    	}
}
