/*
 * Opens the gfx/rate.png asset when asked for an input stream. It also acts as a TMX tile property
 * listener whose callback is empty, so tiles that carry properties load without any extra
 * handling.
 */
package com.privanex.tanks;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader.ITMXTilePropertiesListener;
import org.andengine.extension.tmx.TMXProperties;
import org.andengine.extension.tmx.TMXTile;
import org.andengine.extension.tmx.TMXTileProperty;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.util.adt.io.in.IInputStreamOpener;

final class RateImageOpener implements IInputStreamOpener, ITMXTilePropertiesListener {
	final MainActivity activity;

	public RateImageOpener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/rate.png");
	}

	/**
	 * The callback has no body, so the map, layer, tile and properties it receives are ignored.
	 */
	@Override
	public final void onTMXTileWithPropertiesCreated(TMXTiledMap pTMXTiledMap, TMXLayer pTMXLayer, TMXTile pTMXTile,
			TMXProperties<TMXTileProperty> pTMXTileProperties) {
	}
}
