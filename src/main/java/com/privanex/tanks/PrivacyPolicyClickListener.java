/*
 * Click handler for the terms dialog; it reads the more_url_a string resource, parses it as a URI
 * and starts an ACTION_VIEW intent through the dialog's activity.
 */
package com.privanex.tanks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the privacy policy from the terms dialog. A failure, such as no app able to open the link, is
 * swallowed.
 */
final class PrivacyPolicyClickListener implements View.OnClickListener {
	final TermsDialog owner;

	PrivacyPolicyClickListener(TermsDialog termsDialog) {
		this.owner = termsDialog;
	}

	@Override
	public void onClick(View v) {
		try {
			String url = owner.activity.getResources().getString(R.string.more_url_a);
			owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
		}
	}
}
