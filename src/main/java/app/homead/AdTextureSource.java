/*
 * Opens the asset named by layer.offlineUrl on each open call, so it reads whatever path the field
 * holds when the texture loads, not when this source was made.
 */
package app.homead;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * The offline ad image that loadOfflineAd picked, from the assets.
 */
final class AdTextureSource implements IInputStreamOpener {
	final HomeAdLayer layer;

	AdTextureSource(HomeAdLayer layer) {
		this.layer = layer;
	}

	@Override
	public final InputStream open() throws IOException {
		return layer.game.getAssets().open(layer.offlineUrl);
	}
}
