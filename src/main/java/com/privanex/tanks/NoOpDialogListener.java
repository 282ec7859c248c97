/*
 * A dialog click listener that ignores every click, whichever button was pressed.
 */
package com.privanex.tanks;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener
{
   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
   }
}
