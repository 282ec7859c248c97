/*
 * Opens the usi button image from the activity's assets as a texture stream source; a missing file
 * surfaces as IOException.
 */
package com.privanex.tanks;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class UsiButtonOpener implements IInputStreamOpener {
    final MainActivity activity;

    UsiButtonOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // org.andengine.util.adt.io.in.IInputStreamOpener
    public final InputStream open() throws IOException {
        return this.activity.getAssets().open("gfx/usibutton.png");
    }
}
