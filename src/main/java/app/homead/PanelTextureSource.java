/*
 * Each open call opens a new stream over one fixed asset path, which it reaches through the
 * layer's game.
 */
package app.homead;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * The back icon.
 */
final class PanelTextureSource implements IInputStreamOpener {
	final HomeAdLayer layer;

	PanelTextureSource(HomeAdLayer layer) {
		this.layer = layer;
	}

	@Override
	public final InputStream open() throws IOException {
		return layer.game.getAssets().open("gfx/home_interstitial/back.png");
	}
}
