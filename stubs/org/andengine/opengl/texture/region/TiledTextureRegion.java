// Stand-in for AndEngine (GLES2): org.andengine.opengl.texture.region.TiledTextureRegion. Plain, no
// GL: a row-major grid of equal tiles of a texture, with a current tile.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	protected final ITextureRegion[] mTextureRegions;
	/**
	 * AndEngine offers setCurrentTileIndex. This stub has none, so the tile at index 0 stays
	 * current unless a subclass writes this field.
	 */
	protected int mCurrentTileIndex;

	public TiledTextureRegion(final ITextureRegion... pTextureRegions) {
		this.mTextureRegions = pTextureRegions;
	}

	public static TiledTextureRegion create(final int pTextureX, final int pTextureY, final int pTextureWidth,
			final int pTextureHeight, final int pTileColumns, final int pTileRows) {
		final ITextureRegion[] regions = new ITextureRegion[pTileColumns * pTileRows];
		final int tileWidth = pTextureWidth / pTileColumns;
		final int tileHeight = pTextureHeight / pTileRows;
		for (int column = 0; column < pTileColumns; column++) {
			for (int row = 0; row < pTileRows; row++) {
				regions[row * pTileColumns + column] = new TextureRegion(pTextureX + column * tileWidth,
						pTextureY + row * tileHeight, tileWidth, tileHeight);
			}
		}
		return new TiledTextureRegion(regions);
	}

	@Override
	public int getTileCount() {
		return this.mTextureRegions.length;
	}

	@Override
	public float getTextureX() {
		return this.mTextureRegions[this.mCurrentTileIndex].getTextureX();
	}

	@Override
	public float getTextureY() {
		return this.mTextureRegions[this.mCurrentTileIndex].getTextureY();
	}

	@Override
	public float getWidth() {
		return this.mTextureRegions[this.mCurrentTileIndex].getWidth();
	}

	@Override
	public float getHeight() {
		return this.mTextureRegions[this.mCurrentTileIndex].getHeight();
	}
}
