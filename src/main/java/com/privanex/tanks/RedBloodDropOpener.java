/*
 * Supplies gfx/redblooddrop.png through the activity's AssetManager and opens a new stream on each
 * open() call. A missing asset surfaces as an IOException.
 */
package com.privanex.tanks;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class RedBloodDropOpener implements IInputStreamOpener
{
   final MainActivity activity;

   RedBloodDropOpener(MainActivity mainActivity)
   {
      activity = mainActivity;
   }

   @Override
   public final InputStream open() throws IOException
   {
      return activity.getAssets().open("gfx/redblooddrop.png");
   }
}
