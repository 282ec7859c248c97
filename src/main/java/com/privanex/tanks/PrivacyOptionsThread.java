/*
 * Worker thread started with a UiPollClickListener; it only hands PrivacyOptionsRunnable to the
 * activity's UI thread, and the runnable later reads the activity back through this thread's owner
 * field.
 */
package com.privanex.tanks;

final class PrivacyOptionsThread extends Thread
{
   final UiPollClickListener owner;

   PrivacyOptionsThread(UiPollClickListener c)
   {
      owner = c;
   }

   @Override
   public final void run()
   {
      try
      {
         // Posts PrivacyOptionsRunnable to the UI thread, then sleeps 10 ms before this thread ends.
         owner.owner.activity.runOnUiThread(new PrivacyOptionsRunnable(this));
         Thread.sleep(10);
      }
      catch (InterruptedException e)
      {
         e.printStackTrace();
      }
   }
}
