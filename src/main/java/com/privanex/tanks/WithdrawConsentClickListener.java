/*
 * Closes the dialog stored in the shared holder, then starts a DialogThread built from this
 * listener; the holder's dialog must already be set when a click arrives.
 */
package com.privanex.tanks;

import android.view.View;

final class WithdrawConsentClickListener implements View.OnClickListener {

    final AlertDialogHolder holder;
    
    WithdrawConsentClickListener(final AlertDialogHolder aHolder)
    {
    	holder = aHolder;
    }
    
	@Override
	public void onClick(View v) {
		// Closes the current dialog, then opens the confirmation from a new thread that posts it
		// to the UI thread.
		holder.dialog.dismiss();
		
		DialogThread thread = new DialogThread(WithdrawConsentClickListener.this);
		thread.start();
	}

}
