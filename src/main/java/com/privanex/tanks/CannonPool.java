package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Type 0 pools GreenTankSprite2 and any other value pools ArmoredTankSprite. The type is fixed at
 * construction.
 */
public final class CannonPool extends GenericPool
{
   final MainActivity activity;
   public final int type;

   public CannonPool(MainActivity mainActivity, ITiledTextureRegion tiledTextureRegion, int cannonType)
   {
      this.type = cannonType;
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
         default: // this is the armored cannon pool
         {
            ArmoredTankSprite newTankSprite = new ArmoredTankSprite(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
            // The sprite is attached once, at allocation. Recycling only hides it, so reuse needs
            // no reattach.
            mainActivity.gameScene.attachChild(newTankSprite);
            return newTankSprite;
         }
         case 0: // this is the green cannon pool
         {
            GreenTankSprite2 newTankSprite = new GreenTankSprite2(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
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
         default: // this is the armored cannon pool
            ((ArmoredTankSprite)pItem).reset();
            break;
         case 0: // this is the green cannon pool
            ((GreenTankSprite2)pItem).reset();
            break;
      }
   }

   @Override
   protected final void onHandleRecycleItem(Object pItem)
   {
      final MainActivity mainActivity = activity;

      switch (type)
      {
         default: // this is the armored cannon pool
         {
            ArmoredTankSprite tankSprite = (ArmoredTankSprite)pItem;
            // Updates stop and the sprite is hidden before it leaves bombs, so an idle
            // tank neither moves nor draws.
            tankSprite.setIgnoreUpdate(true);
            tankSprite.setVisible(false);
            mainActivity.bombs.remove(tankSprite);
            break;
         }
         case 0: // this is the green cannon pool
         {
            GreenTankSprite2 tankSprite = (GreenTankSprite2)pItem;
            tankSprite.setIgnoreUpdate(true);
            tankSprite.setVisible(false);
            mainActivity.bombs.remove(tankSprite);
            break;
         }
      }
   }
}
