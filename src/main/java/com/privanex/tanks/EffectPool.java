package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Despite its name, this pools tanks. Type 0 yields ScoutTank and any other value yields
 * PlainTankSprite. The type is fixed at construction, so all items in one pool share one class.
 */
public final class EffectPool extends GenericPool
{
   final MainActivity activity;
   public final int type;

   public EffectPool(MainActivity mainActivity, ITiledTextureRegion tiledTextureRegion, int tankType)
   {
      this.type = tankType;
      this.activity = mainActivity;

      // The region is only checked, never stored, and a null region fails construction.
      if(tiledTextureRegion == null)
      {
         throw new IllegalArgumentException("The texture region must not be NULL");
      }
   }

   @Override
   protected final Object onAllocatePoolItem()
   {
      final MainActivity mainActivity = activity;

      switch (type)
      {
         default: // this is the plain tank pool
         {
            PlainTankSprite newTankSprite = new PlainTankSprite(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
            // The sprite is attached to the scene once, at allocation. Recycling hides it instead
            // of detaching it, so reuse needs no reattach.
            mainActivity.gameScene.attachChild(newTankSprite);
            return newTankSprite;
         }
         case 0: // this is the scout tank pool
         {
            ScoutTank newTankSprite = new ScoutTank(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
            mainActivity.gameScene.attachChild(newTankSprite);
            return newTankSprite;
         }
      }
   }

   @Override
   protected final void onHandleObtainItem(Object pItem)
   {
      switch (type)
      {
         default: // this is the plain tank pool
            ((PlainTankSprite)pItem).reset();
            break;
         case 0: // this is the scout tank pool
            ((ScoutTank)pItem).reset();
            break;
      }
   }

   @Override
   protected final void onHandleRecycleItem(Object pItem)
   {
      final MainActivity mainActivity = activity;

      switch (type)
      {
         default: // this is the plain tank pool
         {
            PlainTankSprite tankSprite = (PlainTankSprite)pItem;
            // Updates stop and the sprite is hidden before it leaves bombs, so an idle
            // tank neither moves nor draws.
            tankSprite.setIgnoreUpdate(true);
            tankSprite.setVisible(false);
            mainActivity.bombs.remove(tankSprite);
            break;
         }
         case 0: // this is the scout tank pool
         {
            ScoutTank tankSprite = (ScoutTank)pItem;
            tankSprite.setIgnoreUpdate(true);
            tankSprite.setVisible(false);
            mainActivity.bombs.remove(tankSprite);
            break;
         }
      }
   }
}
