// Stand-in for AndEngine (GLES2): org.andengine.opengl.texture.ITexture. Plain: no GL.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	void load();

	void unload();
}
