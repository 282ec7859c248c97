/*
 * Runs on the UI thread after PrivacyOptionsThread posts it; the activity is found through the
 * thread, its UiPollClickListener and that listener's owner.
 */
package com.privanex.tanks;

final class PrivacyOptionsRunnable implements Runnable	{
	
	final PrivacyOptionsThread owner;
	
	PrivacyOptionsRunnable(final PrivacyOptionsThread arg1)	{
		super();
		this.owner = arg1;
	}

    	public final void run()	{
    		final MainActivity mainActivity1 = this.owner.owner.owner.activity;
    		// A new empty dismissed listener is built on every run.
    		final j0.d_2 adsrequest = new j0.d_2();
    		Z0.a_2.a(mainActivity1).c().e(mainActivity1, adsrequest);
    	}
}
