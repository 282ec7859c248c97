/*
 * Downloads one ad image on its own thread and turns it into a texture. run buffers the whole HTTP
 * stream into image, and texture.load calls back into open, which serves that buffer, so open
 * works only after the download has finished. On success the region, the package and a new
 * background reach the layer before ready is set. A failure is only logged, and finishLoading runs
 * in both cases.
 */
package app.homead;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

/**
 * Started by pickRandomPackage: fetches the picked package's image (currentPackage + ".png", so
 * with "_hor" in landscape) from the ad server, makes it the online image and marks the layer
 * ready for it. Loading ends either way.
 */
final class AdFetchThread extends Thread implements IInputStreamOpener {
	final HomeAdLayer layer;

	private byte[] image;

	AdFetchThread(HomeAdLayer layer) {
		this.layer = layer;
	}

	@Override
	public final void run() {
		// The package is read before the download starts, so the name stored on success is the one
		// that held when the thread began.
		String packageName = layer.randomPackage;
		try {
			InputStream in = new URL(layer.serverUrl + layer.currentPackage + ".png").openStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
					out.write(buffer, 0, n);
				}
				image = out.toByteArray();
			} finally {
				in.close();
			}
			BitmapTexture texture = new BitmapTexture(layer.game.getTextureManager(), this);
			texture.load();
			layer.offlineRegion = TextureRegionFactory.extractFromTexture(texture);
			layer.onlineAdUrl = packageName;
			HomeAdLayer.requestNewBackground(layer);
			layer.ready = true;
		} catch (Exception e) {
			Debug.e(e);
		}
		HomeAdLayer.finishLoading(layer);
	}

	@Override
	public final InputStream open() throws IOException {
		return new ByteArrayInputStream(image);
	}
}
