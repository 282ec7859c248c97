// Stand-in for AndEngine (GLES2): org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas.
// Plain, no GL: a texture of a fixed size that holds images placed at given positions; loading it
// decodes each image, and one that can't be decoded fails the load as in the engine.
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTextureAtlas extends Texture {
	private final int mWidth;
	private final int mHeight;
	private final List<IInputStreamOpener> mSources = new ArrayList<IInputStreamOpener>();

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
	}

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		super(pTextureManager, pTextureOptions);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	/** Places an image of pWidth x pHeight at (pTextureX, pTextureY); it must fit in the atlas. */
	void addSource(final IInputStreamOpener pSource, final int pTextureX, final int pTextureY, final int pWidth,
			final int pHeight) {
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + pWidth > this.mWidth || pTextureY + pHeight > this.mHeight) {
			throw new IllegalArgumentException("Supplied pTextureAtlasSource must not exceed bounds of Texture.");
		}
		// Only the opener is kept here and the position is just checked, while the engine stores
		// each source with its place in the atlas.
		this.mSources.add(pSource);
	}

	@Override
	protected void writeTextureToHardware() throws IOException {
		for (final IInputStreamOpener source : this.mSources) {
			Bitmap bitmap = null;
			try {
				final InputStream in = source.open();
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} catch (final IOException e) {
				bitmap = null;
			}
			if (bitmap == null) {
				throw new IllegalStateException("Caught null-bitmap from: '" + source + "'.");
			}
			// Here the decoded pixels are only checked and then dropped, while the engine copies
			// them into the GL texture at the source's position.
			bitmap.recycle();
		}
	}
}
