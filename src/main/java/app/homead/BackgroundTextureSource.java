/*
 * Opens a fresh stream over one fixed asset file on every open call, so the texture can reload it;
 * the layer serves only to reach the game's assets.
 */
package app.homead;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * The banner panel's image.
 */
final class BackgroundTextureSource implements IInputStreamOpener {
	final HomeAdLayer layer;

	BackgroundTextureSource(HomeAdLayer layer) {
		this.layer = layer;
	}

	@Override
	public final InputStream open() throws IOException {
		return layer.game.getAssets().open("gfx/home_interstitial/panel.png");
	}
}
