/*
 * When run, builds a fresh TermsDialog for the activity reached through thread.owner.holder and
 * shows it.
 */
package com.privanex.tanks;

final class UiThreadRunnable implements Runnable	{

	final TermsDialogThread thread;
	
	UiThreadRunnable(final TermsDialogThread thread)	{
		super();
		this.thread = thread;
	}

    	public final void run()	{
		final TermsDialog termsdialog = new TermsDialog(this.thread.owner.holder.activity);
		termsdialog.show();
     	}
}
