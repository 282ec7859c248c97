/*
 * Handles a click on a dialog button by closing the dialog of the AlertDialogHolder it was given.
 * It then starts a TermsDialogThread that receives this listener.
 */
package com.privanex.tanks;

import android.view.View;

final class GiveConsentClickListener implements View.OnClickListener	{
	
	final AlertDialogHolder holder;

	/**
	 * The holder field is final, so one listener always closes the same dialog.
	 */
	GiveConsentClickListener(final AlertDialogHolder holder)	{
		super();
		this.holder = holder;
	}

        /**
         * Dismisses first, then shows the terms dialog through a new thread that posts back to the
         * UI thread.
         */
        public final void onClick(final View view) {
    		this.holder.dialog.dismiss();
    		new TermsDialogThread(this).start();
    }
}
