/*
 * Builds the restart confirmation dialog and shows it on the UI thread, where DialogThread posts
 * it. The dialog has a title, a scrollable restart notice and two buttons. The positive button
 * hands over to RestartClickListener, and the negative button only closes the dialog.
 */
package com.privanex.tanks;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

final class ConfirmDialogRunnable implements Runnable {

	final DialogThread thread;
	
	ConfirmDialogRunnable(final DialogThread aThread)
	{
		thread = aThread;
	}
	
	@Override
	public void run() {
		final MainActivity activity = thread.clickListener.holder.activity;
		
    	final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    	
        builder.setTitle(R.string.are_you_sure);
        // Wrapping the notice in a ScrollView keeps long text reachable on small screens.
        ScrollView scrollView = new ScrollView(activity.getApplicationContext());

        TextView restartNotice = new TextView(activity);
        restartNotice.setText(R.string.if_restart);
        
        scrollView.addView(restartNotice);

        builder.setView(scrollView);

        builder.setPositiveButton(R.string.restart, new RestartClickListener(activity));

        builder.setNegativeButton(R.string.cancel, new DismissClickListener());

        builder.show();
        
	}
}
