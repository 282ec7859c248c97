// Stand-in for AndEngine (GLES2): org.andengine.entity.scene.background.Background. Plain, no GL:
// keeps its colour only.
package org.andengine.entity.scene.background;

public class Background {
	private float mRed;
	private float mGreen;
	private float mBlue;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}
}
