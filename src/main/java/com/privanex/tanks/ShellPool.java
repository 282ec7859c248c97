package com.privanex.tanks;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Type 0 pools RedCannonSprite and any other value pools HomingMissile. The type is fixed at
 * construction.
 */
public final class ShellPool extends GenericPool
{
   final MainActivity activity;
   public final int type;

   public ShellPool(MainActivity mainActivity, TiledTextureRegion tiledTextureRegion, int shellType)
   {
      this.type = shellType;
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
         default: // this is the homing missile pool
         {
            HomingMissile newTankSprite = new HomingMissile(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
            // The sprite is attached once, at allocation. Recycling only hides it, so reuse needs
            // no reattach.
            mainActivity.gameScene.attachChild(newTankSprite);
            return newTankSprite;
         }
         case 0: // this is the red cannon pool
         {
            RedCannonSprite newTankSprite = new RedCannonSprite(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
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
         default: // this is the homing missile pool
            ((HomingMissile)pItem).reset();
            break;
         case 0: // this is the red cannon pool
            ((RedCannonSprite)pItem).reset();
            break;
      }
   }

   @Override
   protected final void onHandleRecycleItem(Object pItem)
   {
      final MainActivity mainActivity = activity;

      switch (type)
      {
         default: // this is the homing missile pool
         {
            HomingMissile shellSprite = (HomingMissile)pItem;
            // Missiles leave homingMissiles, while cannons leave bombs. Each kind must be
            // dropped from its own list.
            shellSprite.setIgnoreUpdate(true);
            shellSprite.setVisible(false);
            mainActivity.homingMissiles.remove(pItem);
            break;
         }
         case 0: // this is the red cannon pool
         {
            RedCannonSprite tankSprite = (RedCannonSprite)pItem;
            tankSprite.setIgnoreUpdate(true);
            tankSprite.setVisible(false);
            mainActivity.bombs.remove(tankSprite);
            break;
         }
      }
   }
}
