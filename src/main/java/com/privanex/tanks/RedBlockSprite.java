/*
 * The red variant of ShooterEnemy. The constructor applies the red block regions and a pure red
 * tint and sets the score. explode() runs the base explosion and then notifies the activity
 * through onRedBlockDestroyed.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RedBlockSprite extends ShooterEnemy
{
   final MainActivity activity;
   public RedBlockSprite(MainActivity mainActivity, float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager)
   {
      super(mainActivity, pVertexBufferObjectManager);

      activity = mainActivity;

      // reset texture
      d = c = mainActivity.redBlockRegion;

      // set red color
      setColor(1.0f, 0.0f, 0.0f);

      // set directional textures
      j = mainActivity.redBlockLeftRegion;
      n = mainActivity.redBlockRightRegion;

      // Evaluates to 3.
      scoreValue = 1.0f*3;
   }

   @Override
   public final void explode()
   {
      super.explode();
      MainActivity.onRedBlockDestroyed(activity, this);
   }
}
