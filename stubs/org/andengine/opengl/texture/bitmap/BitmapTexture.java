// Stand-in for AndEngine (GLES2): org.andengine.opengl.texture.bitmap.BitmapTexture. Plain, no GL:
// reads the image's size through its IInputStreamOpener when made (an IOException if the image
// can't be opened or decoded), and decodes it again when loaded.
package org.andengine.opengl.texture.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture extends Texture {
	private final IInputStreamOpener mInputStreamOpener;
	private final int mWidth;
	private final int mHeight;

	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener)
			throws IOException {
		this(pTextureManager, pInputStreamOpener, TextureOptions.DEFAULT);
	}

	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener,
			final TextureOptions pTextureOptions) throws IOException {
		super(pTextureManager, pTextureOptions);
		this.mInputStreamOpener = pInputStreamOpener;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		final InputStream in = pInputStreamOpener.open();
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		this.mWidth = options.outWidth;
		this.mHeight = options.outHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	protected void writeTextureToHardware() throws IOException {
		final InputStream in = this.mInputStreamOpener.open();
		final Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
		if (bitmap == null) {
			throw new IOException("Caught NullBitmapException loading bitmap: " + this.toString());
		}
		// Recycles the decoded bitmap without using it. AndEngine first uploads it into the GL
		// texture, so here loading only checks that the image decodes.
		bitmap.recycle();
	}
}
