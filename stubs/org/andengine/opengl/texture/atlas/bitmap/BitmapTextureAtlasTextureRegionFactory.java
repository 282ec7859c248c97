// Stand-in for AndEngine (GLES2):
// org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory. Plain, no GL:
// places asset images in an atlas and returns their regions. An asset that can't be read is logged
// and gives an empty (0 x 0) region, as in the engine; loading the atlas then fails.
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

public class BitmapTextureAtlasTextureRegionFactory {

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY,
			final int pTileColumns, final int pTileRows) {
		final int[] size = new int[2];
		// The asset path is used exactly as given, while the engine's factory prepends the base
		// path set with setAssetBasePath.
		final IInputStreamOpener source = assetSource(pContext.getAssets(), pAssetPath, size);
		pBitmapTextureAtlas.addSource(source, pTextureX, pTextureY, size[0], size[1]);
		return TiledTextureRegion.create(pTextureX, pTextureY, size[0], size[1], pTileColumns, pTileRows);
	}

	/** An opener for the asset; reads its size into pSize, or logs and leaves 0 x 0 when it can't. */
	private static IInputStreamOpener assetSource(final AssetManager pAssetManager, final String pAssetPath,
			final int[] pSize) {
		final IInputStreamOpener source = new IInputStreamOpener() {
			@Override
			public InputStream open() throws IOException {
				return pAssetManager.open(pAssetPath);
			}

			@Override
			public String toString() {
				return "AssetBitmapTextureAtlasSource(" + pAssetPath + ")";
			}
		};
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			final InputStream in = source.open();
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
			pSize[0] = Math.max(options.outWidth, 0);
			pSize[1] = Math.max(options.outHeight, 0);
		} catch (final IOException e) {
			Debug.e("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
		}
		return source;
	}
}
