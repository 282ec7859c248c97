/*
 * The green variant of CannonTank. The constructor takes the green cannon regions, tint, score and
 * projectile speed from MainActivity. explode() runs the base explosion and then reports the loss
 * to the activity through onGreenCannonDestroyed.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class GreenCannonSprite extends CannonTank
{
   final MainActivity activity;
   public GreenCannonSprite(MainActivity mainActivity, float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager)
   {
      super(mainActivity, pVertexBufferObjectManager);

      activity = mainActivity;

      // reset texture
      d = c = mainActivity.greenCannonRegion;

      // set green color
      setColor(0.5f, 0.99f, 0.0f);

      // set directional textures
      j = mainActivity.greenCannonLeftRegion;
      n = mainActivity.greenCannonRightRegion;

      t = mainActivity.greenCannonAltRegion;

      // Evaluates to 28 (9*3 + 1).
      scoreValue = 9.0f*3 + 1;

      // set projectile speed
      projectileSpeed = mainActivity.greenCannonProjectileSpeed;
   }

   @Override
   public final void explode()
   {
      // The base explosion runs first, so the activity callback sees the sprite after its own
      // explode logic.
      super.explode();
      MainActivity.onGreenCannonDestroyed(activity, this);
   }
}
