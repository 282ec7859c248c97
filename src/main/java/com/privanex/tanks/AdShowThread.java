/*
 * A background thread that posts an AdShowRunnable to the activity's UI thread and then sleeps 10
 * ms, so the ad is shown from the UI thread and not from this one.
 */
package com.privanex.tanks;

final class AdShowThread extends Thread
{
   final MainActivity activity;

   AdShowThread(MainActivity mainActivity)
   {
      activity = mainActivity;
   }

   @Override
   public final void run()
   {
      try
      {
         activity.runOnUiThread(new AdShowRunnable(this));
         Thread.sleep(10);
      }
      catch (InterruptedException e)
      {
         e.printStackTrace();
      }
   }
}
