/*
 * The green variant of ChaserTank2. The constructor copies the green tank regions and tint from
 * MainActivity and sets the score. explode() runs the base explosion and then calls
 * onGreenTankDestroyed on the activity.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class GreenTankSprite2 extends ChaserTank2
{
   final MainActivity activity8;
   public GreenTankSprite2(MainActivity mainActivity, float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager)
   {
      super(mainActivity, pVertexBufferObjectManager);

      activity8 = mainActivity;

      // reset texture
      d = c = mainActivity.greenTankRegion;

      // set green color
      setColor(0.5f, 0.99f, 0.0f);

      // set directional textures
      j = mainActivity.greenTankLeftRegion;
      n = mainActivity.greenTankRightRegion;

      t = mainActivity.greenTankAltRegion;

      // Evaluates to 25 (6*4 + 1).
      scoreValue = 6.0f*4 + 1;
   }

   @Override
   public final void explode()
   {
      super.explode();
      MainActivity.onGreenTankDestroyed(activity8, this);
   }
}
