/*
 * Runnable that builds and shows the privacy dialog: a scrolling vertical column of text rows
 * under the privacy title, with an OK button. When consentInformation's status is 3, the only
 * consent row is a Privacy Options link. With any other status it shows the current consent line
 * plus Withdraw Consent when consentState is 1, or Give Consent when it is 2. If
 * consentInformation is null, no consent rows appear. The Privacy Policy and EULA links are always
 * added. Each link listener gets a shared AlertDialogHolder, which receives the dialog only after
 * it is created.
 */
package com.privanex.tanks;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

final class PrivacyDialogShower implements Runnable {

	final PrivacyDialogThread owner;

	PrivacyDialogShower(PrivacyDialogThread thread) {
		owner = thread;
	}
	
	@Override
	public final void run() {
		// The activity is reached through three owner links, from this runnable through the thread
		// and its owners.
		final MainActivity activity = owner.owner.owner.activity;
		final AlertDialogHolder holder = new AlertDialogHolder(activity);
    	// The builder and the TextViews use activity.context, while the scroll view and layout use
    	// the application context.
    	AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
    	builder.setTitle(R.string.privacy_title);
    	ScrollView scrollView = new ScrollView(activity.getApplicationContext());
    	LinearLayout layout = new LinearLayout(activity.getApplicationContext());
    	layout.setOrientation(LinearLayout.VERTICAL);
    	scrollView.addView(layout);
    	
    	TextView consentTitle = new TextView(activity.context);
    	consentTitle.setText(R.string.consent_title);
    	layout.addView(consentTitle);
    	
    	TextView consentStatusText = new TextView(activity.context);
    	// Any consentState other than 1, including 0 or 2, is labelled non-personalized.
    	if(activity.consentState == 1) {
    		consentStatusText.setText("\n" + activity.getResources().getString(R.string.consent_status) + ": " + activity.getResources().getString(R.string.consent_personalized));
    	} else {
    		consentStatusText.setText("\n" + activity.getResources().getString(R.string.consent_status) + ": " + activity.getResources().getString(R.string.consent_non_personalized));
    	}
    	if(activity.consentInformation != null) {
	    	if(activity.consentInformation.getConsentStatus() != 3) {
	    		layout.addView(consentStatusText);
	    	}
    	}
    	
    	TextView withdrawConsent = new TextView(activity.context);
    	// The leading newline puts a blank line above each link; the EULA text has none, so it
    	// sits directly under Privacy Policy.
    	SpannableString wcString = new SpannableString("\nWithdraw Consent");
    	wcString.setSpan(new UnderlineSpan(), 0, wcString.length(), 0);
    	withdrawConsent.setText(wcString);
    	withdrawConsent.setOnClickListener(new WithdrawConsentClickListener(holder));
    	if(activity.consentState == 1){
        	if(activity.consentInformation != null) {
        		if(activity.consentInformation.getConsentStatus() != 3) {
        			layout.addView(withdrawConsent);
        	}
        	}
    	}
    	
    	TextView allowConsent = new TextView(activity.context);// "Give Consent" text
    	SpannableString acString = new SpannableString("\nGive Consent");
    	acString.setSpan(new UnderlineSpan(), 0, acString.length(), 0);
    	allowConsent.setText(acString);
    	allowConsent.setOnClickListener(new GiveConsentClickListener(holder));
    	// Only state 2 shows Give Consent, so a consentState that is neither 1 nor 2 shows neither
    	// the give nor the withdraw link.
    	if(activity.consentState == 2){
        	if(activity.consentInformation != null) {
        		if(activity.consentInformation.getConsentStatus() != 3) {
        			layout.addView(allowConsent);
        	}}
    	}

        TextView consentOptions = new TextView(activity.context);// "Privacy Options" hyperlink
    	SpannableString coString = new SpannableString("\nPrivacy Options");
    	coString.setSpan(new UnderlineSpan(), 0, coString.length(), 0);
    	consentOptions.setText(coString);
    	consentOptions.setOnClickListener(new UiPollClickListener(holder));
    	if(activity.consentInformation != null) {
    		if(activity.consentInformation.getConsentStatus() == 3) {
    			layout.addView(consentOptions);
    	}}
    	
    	TextView privacyPolicy = new TextView(activity.context);// "Privacy Policy" hyperlink
    	SpannableString ppString = new SpannableString("\nPrivacy Policy");
    	ppString.setSpan(new UnderlineSpan(), 0, ppString.length(), 0);
    	privacyPolicy.setText(ppString);
    	privacyPolicy.setOnClickListener(new PrivacyPolicyLinkListener(holder));
    	layout.addView(privacyPolicy);
    	
        TextView eula = new TextView(activity.context);// "EULA" hyperlink
    	SpannableString eulaString = new SpannableString("EULA");
    	eulaString.setSpan(new UnderlineSpan(), 0, eulaString.length(), 0);
        eula.setText(eulaString);
        eula.setOnClickListener(new EulaLinkListener(holder));
    	layout.addView(eula);
    	
    	builder.setView(scrollView);
    	builder.setPositiveButton("OK", new NoOpDialogListener());
    	final AlertDialog dialog = builder.create();
    	// The listeners were built with the holder before the dialog existed; filling it here,
    	// before show, lets them reach the dialog when tapped.
    	holder.dialog = dialog;
    	dialog.show();
	}
}
