// Stand-in for AndEngine (GLES2): org.andengine.entity.shape.RectangularShape. Plain, no GL: a
// shape with a width and height whose top-left corner is its position.
package org.andengine.entity.shape;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangularShape extends Shape {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pVertexBufferObjectManager);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.resetRotationAndScaleCenter();
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	/**
	 * Only the field changes here, while AndEngine's RectangularShape also updates the vertices it
	 * draws with, which this stub does not have.
	 */
	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	public void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void resetRotationAndScaleCenter() {
		this.setRotationCenter(this.mWidth * 0.5f, this.mHeight * 0.5f);
		this.setScaleCenter(this.mWidth * 0.5f, this.mHeight * 0.5f);
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return this.convertLocalToSceneCoordinates(this.mWidth * 0.5f, this.mHeight * 0.5f);
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}

	@Override
	protected float[] getSceneVertices() {
		final float[] vertices = new float[8];
		final float[][] corners = { { 0, 0 }, { this.mWidth, 0 }, { this.mWidth, this.mHeight }, { 0, this.mHeight } };
		for (int i = 0; i < 4; i++) {
			final float[] point = this.convertLocalToSceneCoordinates(corners[i][0], corners[i][1]);
			vertices[2 * i] = point[0];
			vertices[2 * i + 1] = point[1];
		}
		return vertices;
	}
}
