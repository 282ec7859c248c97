/*
 * Does nothing on click, so its button only closes the dialog, as with Cancel in the restart
 * confirmation.
 */
package com.privanex.tanks;

import android.content.DialogInterface;

final class DismissClickListener implements android.content.DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
