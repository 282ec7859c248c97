/*
 * Handles Restart in the restart confirmation. It sets consent state 2, saves progress with that
 * state, then passes the first-URL string resource to saveConsentResult.
 */
package com.privanex.tanks;

import android.content.DialogInterface;

final class RestartClickListener implements android.content.DialogInterface.OnClickListener {

	final MainActivity activity;
	
	RestartClickListener(final MainActivity aActivity)
	{
    	activity = aActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        activity.consentState = 2;
        activity.saveProgress();
		String text = activity.getResources().getString(R.string.url_first);
		activity.saveConsentResult(text);
	}

}
