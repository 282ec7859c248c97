/*
 * A worker thread that, once started, posts a UiThreadRunnable holding itself to the UI thread of
 * the activity reached through its GiveConsentClickListener.
 */
package com.privanex.tanks;

	final class TermsDialogThread extends Thread	{

	final GiveConsentClickListener owner;
	
	TermsDialogThread(final GiveConsentClickListener owner)	{
		super();
		this.owner = owner;
	}

	/**
	 * The 10 ms sleep comes after the post, so it never delays the dialog.
	 */
	public final void run()	{
		try	{
			this.owner.holder.activity.runOnUiThread(new UiThreadRunnable(this));
			Thread.sleep(10);
		} catch (InterruptedException e)	{
			e.printStackTrace();
		}	    		            
     	}
}
