/*
 * Opens one of two image assets for texture loading. Index 0 gives the insta image, and any other
 * index gives the laser button image.
 */
package com.privanex.tanks;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class InstaOrLaserStreamOpener implements IInputStreamOpener {

	public final int index;
	final MainActivity activity;
	
	public InstaOrLaserStreamOpener(MainActivity activity, int index) {
		this.index = index;
		this.activity = activity;
	}
	
@Override
public final InputStream open() throws IOException {
	switch (index) {
	case 0:
	return activity.getAssets().open("gfx/insta.png");
	// Any index other than 0, negative ones included, falls through to this case.
	default:
	return activity.getAssets().open("gfx/laserbutton.png");
	}
}
}
