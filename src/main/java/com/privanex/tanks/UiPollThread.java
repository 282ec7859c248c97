package com.privanex.tanks;

final class UiPollThread extends Thread
{
   final UiPollClickListener owner;

   UiPollThread(UiPollClickListener c)
   {
      owner = c;
   }

   @Override
   public final void run()
   {
      try
      {
         // Posts ShowAdRunnable to the UI thread, then sleeps 10 ms before this thread ends.
         owner.owner.activity.runOnUiThread(new ShowAdRunnable(this));
         Thread.sleep(10);
      }
      catch (InterruptedException e)
      {
         e.printStackTrace();
      }
   }
}
