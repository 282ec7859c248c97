/*
 * A dialog button callback whose order matters: termsState is set before saveProgress, so the save
 * includes the new value, and only then does the start continue.
 */
package com.privanex.tanks;

import android.content.DialogInterface;

/**
 * Accepting the terms records the answer, saves it and goes on with the start.
 */
final class AcceptClickListener implements DialogInterface.OnClickListener {
	final TermsDialog owner;

	AcceptClickListener(TermsDialog termsDialog) {
		this.owner = termsDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainActivity activity = owner.activity;
		activity.termsState = 1;
		activity.saveProgress();
		activity.continueAfterTerms();
	}
}
