/*
 * Builds and shows the terms dialog. It contains a scrolling vertical list: intro text, a
 * clickable first-URL line, explanatory text, then underlined Privacy Policy and EULA lines, each
 * with its own click listener. With consentState 0 the dialog can't be cancelled and has no Cancel
 * button, so accepting is the only way out. Otherwise Cancel just closes it. The created dialog is
 * stored in the dialog field.
 */
package com.privanex.tanks;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class TermsDialog {
	
	final MainActivity activity;
	/**
	 * Null until show() runs, and each call to show() replaces it with a new dialog.
	 */
	AlertDialog dialog;
	
	public TermsDialog(final MainActivity aActivity) {
		activity = aActivity;
		dialog = null;
	}
	
	public void show() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
	    builder.setTitle(R.string.terms);
	    // State 0 also blocks dismissing the dialog with back or an outside tap.
	    if (activity.consentState == 0)
	    	builder.setCancelable(false);

        // A ScrollView holds only one child, so a vertical LinearLayout wraps all the lines.
        ScrollView scrollView = new ScrollView(activity.getApplicationContext());
        LinearLayout linearLayout = new LinearLayout(activity.getApplicationContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        scrollView.addView(linearLayout);
        
        TextView introText = new TextView(activity.context);
        introText.setText(R.string.terms_intro);
        
        linearLayout.addView(introText);
        
        TextView termsLinkText = new TextView(activity.context);
        termsLinkText.setText(R.string.url_first);
        
        // This line shows the first URL string and opens it through its own listener.
        termsLinkText.setOnClickListener( new OpenFirstLinkListener(TermsDialog.this) );
        linearLayout.addView(termsLinkText);

        TextView explainText = new TextView(activity.context);
        explainText.setText(R.string.terms_explain);
        linearLayout.addView(explainText);
        
        TextView privacyLinkText = new TextView(activity.context);
      	// The leading newline puts a blank line between the explanation and this link.
      	SpannableString spanString = new SpannableString("\nPrivacy Policy");
       	// The underline spans the whole string, from 0 to its length, with no flags.
       	spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);

        privacyLinkText.setText(spanString);
        
        privacyLinkText.setOnClickListener(
        		new PrivacyPolicyClickListener(TermsDialog.this)
        	);
        
        linearLayout.addView(privacyLinkText);
        
        TextView eulaLinkText = new TextView(activity.context);
      	SpannableString spanString2 = new SpannableString("EULA");
       	spanString2.setSpan(new UnderlineSpan(), 0, spanString2.length(), 0);

        eulaLinkText.setText(spanString2);
        
        eulaLinkText.setOnClickListener( new EulaClickListener(TermsDialog.this) );
        
        linearLayout.addView(eulaLinkText);
        
        builder.setView(scrollView);
        
	    builder.setPositiveButton("I accept", new AcceptClickListener(TermsDialog.this));
	    // Cancel is offered only after consent has been given once; its listener does nothing
	    // beyond closing the dialog.
	    if (activity.consentState != 0)
	    	builder.setNegativeButton("Cancel", new CancelClickListener() );
	    // The dialog is created before it is shown so the field keeps a reference to the instance
	    // on screen.
	    dialog = builder.create();
	    dialog.show();
	}
}
