/*
 * Background thread that posts ConfirmDialogRunnable to the activity's UI thread, because the
 * dialog has to be built there.
 */
package com.privanex.tanks;

final class DialogThread extends Thread {

	final WithdrawConsentClickListener clickListener;
	
	DialogThread(final WithdrawConsentClickListener aClickListener)
	{
		clickListener = aClickListener;
	}
	
	@Override
	public void run() {
		try {
			clickListener.holder.activity.runOnUiThread(new ConfirmDialogRunnable(DialogThread.this));
			// The sleep comes after posting, so it does not delay the dialog.
			Thread.sleep(10);
		} catch (InterruptedException iex) {
			iex.printStackTrace();
		}
	}

}
