/*
 * Does for an AlertDialogHolder what PrivacyPolicyClickListener does for TermsDialog: it reads the
 * more_url_a string resource, parses it as a URI and starts an ACTION_VIEW intent from the
 * holder's activity.
 */
package com.privanex.tanks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PrivacyPolicyLinkListener implements View.OnClickListener
{
   final AlertDialogHolder owner;

   PrivacyPolicyLinkListener(AlertDialogHolder h)
   {
      owner = h;
   }

   @Override
   public final void onClick(View v)
   {
      AlertDialogHolder h = owner;
      // Any failure, such as no app able to open the link, is swallowed and the click does
      // nothing.
      try
      {
         String url = h.activity.getResources().getString(R.string.more_url_a);
         h.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      }
      catch (Exception e)
      {
      }
   }
}
