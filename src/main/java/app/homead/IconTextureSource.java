/*
 * Opens a fixed asset file on every open call; the layer serves only as the route to the game's
 * assets.
 */
package app.homead;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * The next icon.
 */
final class IconTextureSource implements IInputStreamOpener {
	final HomeAdLayer layer;

	IconTextureSource(HomeAdLayer layer) {
		this.layer = layer;
	}

	@Override
	public final InputStream open() throws IOException {
		return layer.game.getAssets().open("gfx/home_interstitial/next.png");
	}
}
