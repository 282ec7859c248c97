/*
 * Hands out GreenCannonSprite enemies to MainActivity and takes them back. A sprite is made only
 * when the pool has none free: it is placed at resetX, resetY and attached to gameScene. Obtaining
 * a sprite runs its reset. Recycling freezes it, hides it and removes it from activity.bombs, so
 * the same sprites move between the field and the pool.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pools only GreenCannonSprite; it has no type switch.
 */
public final class GreenCannonPool extends GenericPool
{
   final MainActivity activity;

   /**
    * The pool starts empty, and sprites are made only as obtains need them.
    */
   public GreenCannonPool(MainActivity mainActivity, ITiledTextureRegion tiledTextureRegion)
   {
      this.activity = mainActivity;

      // The region is only checked, never stored, and a null region fails construction.
      if(tiledTextureRegion == null)
      {
         throw new IllegalArgumentException("The texture region must not be NULL");
      }
   }

   @Override
   protected final Object onAllocatePoolItem()  // this is the green cannon pool
   {
      final MainActivity mainActivity = activity;
      // New sprites wait at resetX, resetY, the parking spot off the field, until the caller
      // places them.
      GreenCannonSprite newTankSprite = new GreenCannonSprite(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
      // The sprite is attached once, at allocation. Recycling only hides it, so reuse needs no
      // reattach.
      mainActivity.gameScene.attachChild(newTankSprite);
      return newTankSprite;
   }

   @Override
   protected final void onHandleObtainItem(final Object pItem)
   {
      ((GreenCannonSprite)pItem).reset();
   }

   @Override
   protected final void onHandleRecycleItem(final Object pItem)
   {
      GreenCannonSprite tankSprite = (GreenCannonSprite)pItem;
      // Updates stop and the sprite is hidden before it leaves bombs, so an idle cannon
      // neither moves nor draws.
      tankSprite.setIgnoreUpdate(true);
      tankSprite.setVisible(false);
      activity.bombs.remove(tankSprite);
   }
}
