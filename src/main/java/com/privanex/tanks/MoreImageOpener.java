/*
 * Opens gfx/more.png from the activity's assets on each open call, so every caller gets a fresh
 * stream. A missing asset surfaces as the IOException that open declares.
 */
package com.privanex.tanks;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class MoreImageOpener implements IInputStreamOpener {
    final MainActivity activity;

    MoreImageOpener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // org.andengine.util.adt.io.in.IInputStreamOpener
    public final InputStream open() throws IOException {
        return this.activity.getAssets().open("gfx/more.png");
    }
}
