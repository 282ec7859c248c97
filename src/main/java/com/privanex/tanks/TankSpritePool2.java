package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Type 0 pools RedTankSprite2 and any other value pools DustSprite. The type is fixed at
 * construction.
 */
public final class TankSpritePool2 extends GenericPool
{
   final MainActivity activity;
   public final int type;

   public TankSpritePool2(MainActivity mainActivity, ITiledTextureRegion tiledTextureRegion, int tankType)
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
         default: // this is the dust pool
         {
            DustSprite newTankSprite = new DustSprite(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
            // The sprite is attached once, at allocation. Recycling only hides it, so reuse needs
            // no reattach.
            mainActivity.gameScene.attachChild(newTankSprite);
            return newTankSprite;
         }
         case 0: // this is the red tank pool
         {
            // resetX, resetY is passed as x and y.
            RedTankSprite2 newTankSprite = new RedTankSprite2(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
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
         default: // this is the dust pool
            ((DustSprite)pItem).reset();
            break;
         case 0: // this is the red tank pool
            ((RedTankSprite2)pItem).reset();
            break;
      }
   }

   @Override
   protected final void onHandleRecycleItem(Object pItem)
   {
      final MainActivity mainActivity = activity;

      switch (type)
      {
         default: // this is the dust pool
         {
            DustSprite tankSprite = (DustSprite)pItem;
            // Dust leaves dustSprites, while red tanks leave bombs. Each kind must be
            // dropped from its own list.
            tankSprite.setIgnoreUpdate(true);
            tankSprite.setVisible(false);
            mainActivity.dustSprites.remove(tankSprite);
            break;
         }
         case 0: // this is the red tank pool
         {
            RedTankSprite2 tankSprite = (RedTankSprite2)pItem;
            tankSprite.setIgnoreUpdate(true);
            tankSprite.setVisible(false);
            mainActivity.bombs.remove(tankSprite);
            break;
         }
      }
   }
}
