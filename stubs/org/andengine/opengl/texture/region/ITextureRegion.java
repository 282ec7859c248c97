// Stand-in for AndEngine (GLES2): org.andengine.opengl.texture.region.ITextureRegion. Plain, no GL.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getTextureX();

	float getTextureY();

	float getWidth();

	float getHeight();
}
