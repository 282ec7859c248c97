/*
 * Holds the activity together with a dialog reference that starts as null until something assigns
 * it.
 */
package com.privanex.tanks;

import android.app.AlertDialog;

public final class AlertDialogHolder {
	
	final MainActivity activity;
    AlertDialog dialog;
    
    public AlertDialogHolder(MainActivity activity) {
        this.activity = activity;
        this.dialog = null;
    }
}
