/*
 * Opens the gfx/info.png asset from the activity's assets each time the texture loader asks for an
 * input stream.
 */
package com.privanex.tanks;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class InfoImageOpener implements IInputStreamOpener {
	final MainActivity activity;

	InfoImageOpener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/info.png");
	}

}
