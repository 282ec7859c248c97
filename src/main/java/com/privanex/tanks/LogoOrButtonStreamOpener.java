/*
 * Opens one of two image assets for texture loading. Index 0 gives the logo image, and any other
 * index gives the minigun button image.
 */
package com.privanex.tanks;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class LogoOrButtonStreamOpener implements IInputStreamOpener {

	public final int index;
	final MainActivity activity;
	
	public LogoOrButtonStreamOpener(MainActivity activity, int index) {
		this.index = index;
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		switch (index) {
		case 0:
		return activity.getAssets().open("gfx/fblogo.png");
		// Any index other than 0, negative ones included, falls through to this case.
		default:
		return activity.getAssets().open("gfx/minigunbutton.png");
		}
	}
}
