// Stand-in for AndEngine (GLES2): org.andengine.opengl.texture.region.ITiledTextureRegion. Plain, no GL.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
