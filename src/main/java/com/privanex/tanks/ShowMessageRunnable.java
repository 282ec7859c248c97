package com.privanex.tanks;

import android.content.Context;
import android.widget.Toast;

final class ShowMessageRunnable implements Runnable {
    final WeaponMenuButton owner;

    ShowMessageRunnable(WeaponMenuButton weaponMenuButton) {
        this.owner = weaponMenuButton;
    }

    @Override
    public final void run() {
        Context localContext = this.owner.menu.activity.context;
        // Duration 1 is Toast.LENGTH_LONG. Toast needs a Looper thread, so this must run on the UI
        // thread.
        Toast.makeText(localContext, localContext.getString(2131624178), 1).show();
        this.owner.menu.activity.weaponHintShown = true;
    }
}
