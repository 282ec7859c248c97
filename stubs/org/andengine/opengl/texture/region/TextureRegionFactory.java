// Stand-in for AndEngine (GLES2): org.andengine.opengl.texture.region.TextureRegionFactory. Plain,
// no GL: regions that cover a whole texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegionFactory {
	public static TextureRegion extractFromTexture(final ITexture pTexture) {
		return new TextureRegion(0, 0, pTexture.getWidth(), pTexture.getHeight());
	}
}
