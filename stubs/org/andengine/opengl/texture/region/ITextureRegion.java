// Stand-in for AndEngine (GLES2): org.andengine.opengl.texture.region.ITextureRegion. Plain, no GL.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	float getTextureX();

	float getTextureY();

	float getWidth();

	float getHeight();

	ITexture getTexture();
}
