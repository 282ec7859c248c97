package com.privanex.tanks;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Serves the button image and, through a(), hears that the consent-info update failed.
 */
final class SecondWorldButtonOpener implements IInputStreamOpener, h1.e_2
{
   final MainActivity activity;

   public SecondWorldButtonOpener(MainActivity mainActivity)
   {
      activity = mainActivity;
   }

   @Override
   public final InputStream open() throws IOException
   {
      return activity.getAssets().open("gfx/secondworldbutton.png");
   }

   @Override
   public final void a()
   {
      MainActivity.onConsentInfoUpdateFailed(activity);
   }
}
