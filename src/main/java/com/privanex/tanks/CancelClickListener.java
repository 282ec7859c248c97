/*
 * Handles the terms dialog's Cancel button by doing nothing, so pressing it only closes the
 * dialog.
 */
package com.privanex.tanks;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
