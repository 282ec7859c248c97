/*
 * The red variant of EnemyTank. The constructor applies the red tank regions and a pure red tint
 * and sets the score. explode() runs the base explosion and then reports to the activity through
 * onRedTankDestroyed.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RedTankSprite2 extends EnemyTank
{
   final MainActivity activity;
   public RedTankSprite2(MainActivity mainActivity, float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager)
   {
      super(mainActivity, pVertexBufferObjectManager);

      activity = mainActivity;

      // reset texture
      d = c = mainActivity.redTankRegion;

      // set red color
      setColor(1.0f, 0.0f, 0.0f);

      // set directional textures
      j = mainActivity.redTankLeftRegion;
      n = mainActivity.redTankRightRegion;

      // Evaluates to 18.
      scoreValue = 6.0f*3;
   }

   @Override
   public final void explode()
   {
      super.explode();
      MainActivity.onRedTankDestroyed(activity, this);
   }
}
