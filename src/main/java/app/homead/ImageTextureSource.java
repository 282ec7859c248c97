/*
 * Each open call returns a new stream over one fixed asset file, which it reaches through the
 * layer's game.
 */
package app.homead;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * The toggle (close) icon.
 */
final class ImageTextureSource implements IInputStreamOpener {
	final HomeAdLayer layer;

	ImageTextureSource(HomeAdLayer layer) {
		this.layer = layer;
	}

	@Override
	public final InputStream open() throws IOException {
		return layer.game.getAssets().open("gfx/home_interstitial/toggle.png");
	}
}
