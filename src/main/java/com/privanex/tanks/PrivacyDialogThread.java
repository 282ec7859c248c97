/*
 * Started afresh on every PrivacyButton press; it reaches the activity through the button's menu
 * scene, and the dialog work itself runs later on the UI thread.
 */
package com.privanex.tanks;

/**
 * Posts a PrivacyDialogShower to the activity's UI thread, then sleeps 10 ms.
 */
final class PrivacyDialogThread extends Thread {
    final PrivacyButton owner;

    PrivacyDialogThread(PrivacyButton sprite) {
        owner = sprite;
    }

    @Override
    public final void run() {
        try {
            owner.owner.activity.runOnUiThread(new PrivacyDialogShower(this));
            Thread.sleep(10);
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
    }
}
