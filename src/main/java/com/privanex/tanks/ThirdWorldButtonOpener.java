/*
 * When the consent form loads, the result is stored on the activity before the activity's handler
 * runs, so the handler can read loadResult. The opener reads its image from the app assets.
 */
package com.privanex.tanks;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

import callbacks.LoadResult;
import callbacks.LoadSuccessListener;

/**
 * Serves two roles: opens the third-world button image and receives the loaded consent form.
 */
final class ThirdWorldButtonOpener implements IInputStreamOpener, LoadSuccessListener {
	
    final MainActivity activity;

    public ThirdWorldButtonOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // callbacks.LoadSuccessListener
    public final void onConsentFormLoaded(LoadResult form) {
    	this.activity.loadResult = form;
        MainActivity.handleLoadResult(this.activity);
    }

    @Override // org.andengine.util.adt.io.in.IInputStreamOpener
    public final InputStream open() throws IOException {
        // A missing asset raises IOException to the caller.
        return this.activity.getAssets().open("gfx/thirdworldbutton.png");
    }
}
