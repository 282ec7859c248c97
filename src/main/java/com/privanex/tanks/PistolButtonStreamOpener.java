/*
 * Supplies AndEngine with a stream to the pistol button image in the app's assets, for example
 * while a texture loads. Each call to open() opens the asset afresh.
 */
package com.privanex.tanks;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class PistolButtonStreamOpener implements IInputStreamOpener {

	final MainActivity activity;
	
	PistolButtonStreamOpener(final MainActivity aActivity)
	{
		activity = aActivity;
	}
	
	@Override
	public InputStream open() throws IOException {
		return activity.getAssets().open("gfx/pistolbutton.png");
	}

}
