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
        // Toast needs a Looper thread, so this must run on the UI
        // thread.
        Toast.makeText(localContext, localContext.getString(R.string.weapons_message), Toast.LENGTH_LONG).show();
        this.owner.menu.activity.weaponHintShown = true;
    }
}
