package com.privanex.tanks;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    final AlertDialogHolder holder;
    
    RetryClickListener(final AlertDialogHolder aHolder)
    {
    	holder = aHolder;
    }
    
	@Override
	public void onClick(View v) {
		// Closes the current dialog, then opens the confirmation from a new thread that posts it
		// to the UI thread.
		holder.dialog.dismiss();
		
		DialogThread thread = new DialogThread(RetryClickListener.this);
		thread.start();
	}

}
