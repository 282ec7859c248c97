package com.privanex.tanks;

import android.view.View;

final class UiPollClickListener implements View.OnClickListener
{
   final AlertDialogHolder owner;

   UiPollClickListener(AlertDialogHolder a)
   {
      owner = a;
   }

   @Override
   public final void onClick(View view)
   {
      // Each click starts a new thread, so repeated clicks post repeated PrivacyOptionsRunnable calls.
      new PrivacyOptionsThread(this).start();
   }
}
