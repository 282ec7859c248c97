// Stand-in for AndEngine (GLES2): org.andengine.opengl.texture.TextureManager. Plain, no GL: keeps
// the textures that were loaded; loading one reads its pixels, and a failure is logged as the
// engine does when it uploads a texture.
package org.andengine.opengl.texture;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.andengine.util.debug.Debug;

public class TextureManager {
	private final Set<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public synchronized boolean loadTexture(final ITexture pTexture) {
		if (this.mTexturesLoaded.contains(pTexture)) {
			return false;
		}
		// Here the pixels are read at once, while the engine only queues the texture and loads it
		// later on the GL thread in updateTextures.
		if (pTexture instanceof Texture) {
			final Texture texture = (Texture) pTexture;
			try {
				texture.writeTextureToHardware();
			} catch (final IOException e) {
				Debug.e("Error loading: " + pTexture.toString(), e);
				return false;
			}
			texture.setLoadedToHardware(true);
		}
		this.mTexturesLoaded.add(pTexture);
		return true;
	}

	public synchronized boolean unloadTexture(final ITexture pTexture) {
		if (pTexture instanceof Texture) {
			((Texture) pTexture).setLoadedToHardware(false);
		}
		return this.mTexturesLoaded.remove(pTexture);
	}
}
