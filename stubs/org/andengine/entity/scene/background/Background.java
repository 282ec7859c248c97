// Stand-in for AndEngine (GLES2): org.andengine.entity.scene.background.Background. Plain, no GL:
// keeps its colour only.
package org.andengine.entity.scene.background;

public class Background {
	private float mRed;
	private float mGreen;
	private float mBlue;
	private float mAlpha = 1;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public Background(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	public float getBlue() {
		return this.mBlue;
	}

	public float getAlpha() {
		return this.mAlpha;
	}
}
