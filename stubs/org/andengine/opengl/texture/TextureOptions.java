// Stand-in for AndEngine (GLES2): org.andengine.opengl.texture.TextureOptions. Plain: no GL; the
// filtering a texture would be sampled with.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions(false, false);
	public static final TextureOptions BILINEAR = new TextureOptions(true, false);
	public static final TextureOptions DEFAULT = NEAREST;

	/**
	 * The engine's class keeps GL filter and wrap modes rather than these two flags.
	 */
	public final boolean mBilinear;
	public final boolean mPreMultiplyAlpha;

	public TextureOptions(final boolean pBilinear, final boolean pPreMultiplyAlpha) {
		this.mBilinear = pBilinear;
		this.mPreMultiplyAlpha = pPreMultiplyAlpha;
	}
}
