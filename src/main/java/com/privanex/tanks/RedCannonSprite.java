/*
 * The red variant of ChaserTank. The constructor takes the red cannon regions and tint from
 * MainActivity and sets the score. explode() runs the base explosion and then calls
 * onRedCannonDestroyed.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RedCannonSprite extends ChaserTank
{
   final MainActivity activity;
   public RedCannonSprite(MainActivity mainActivity, float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager)
   {
      super(mainActivity, pVertexBufferObjectManager);

      activity = mainActivity;

      // reset texture
      d = c = mainActivity.redCannonRegion;

      // set red color
      setColor(1.0f, 0.0f, 0.0f);

      // set directional textures
      j = mainActivity.redCannonLeftRegion;
      n = mainActivity.redCannonRightRegion;

      t = mainActivity.redCannonAltRegion;

      // Evaluates to 21.
      scoreValue = 7.0f*3;
   }

   @Override
   public final void explode()
   {
      super.explode();
      MainActivity.onRedCannonDestroyed(activity, this);
   }
}
