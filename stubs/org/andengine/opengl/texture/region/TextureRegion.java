// Stand-in for AndEngine (GLES2): org.andengine.opengl.texture.region.TextureRegion. Plain, no GL: a
// rectangle of a texture.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	protected float mTextureX;
	protected float mTextureY;
	protected float mTextureWidth;
	protected float mTextureHeight;

	/**
	 * Unlike AndEngine, this takes no ITexture as the first argument, so the region belongs to no
	 * texture.
	 */
	public TextureRegion(final float pTextureX, final float pTextureY, final float pTextureWidth,
			final float pTextureHeight) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mTextureWidth = pTextureWidth;
		this.mTextureHeight = pTextureHeight;
	}

	@Override
	public float getTextureX() {
		return this.mTextureX;
	}

	@Override
	public float getTextureY() {
		return this.mTextureY;
	}

	@Override
	public float getWidth() {
		return this.mTextureWidth;
	}

	@Override
	public float getHeight() {
		return this.mTextureHeight;
	}
}
