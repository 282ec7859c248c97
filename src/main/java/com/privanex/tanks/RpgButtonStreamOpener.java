/*
 * Opens the RPG button image from the activity's assets on each open() call, propagating the
 * IOException if it is missing.
 */
package com.privanex.tanks;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class RpgButtonStreamOpener implements IInputStreamOpener	{
	
	final MainActivity activity;
	
	RpgButtonStreamOpener(final MainActivity arg1)	{
		super();
		this.activity = arg1;
	}

	 public final InputStream open() throws IOException	{
			return this.activity.getAssets().open("gfx/rpgbutton.png");
	 }
}
