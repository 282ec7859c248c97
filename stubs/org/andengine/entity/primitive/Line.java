// Stand-in for AndEngine (GLES2): org.andengine.entity.primitive.Line. Plain, no GL, no drawing: a
// line from its position (x, y) to (x2, y2), with a line width.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Shape {
	protected float mX2;
	protected float mY2;
	protected float mLineWidth;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX1, pY1, pX2, pY2, 1, pVertexBufferObjectManager);
	}

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1, pVertexBufferObjectManager);
		this.mX2 = pX2;
		this.mY2 = pY2;
		this.mLineWidth = pLineWidth;
		this.setRotationCenter((pX2 - pX1) * 0.5f, (pY2 - pY1) * 0.5f);
		this.setScaleCenter((pX2 - pX1) * 0.5f, (pY2 - pY1) * 0.5f);
	}

	public void setLineWidth(final float pLineWidth) {
		this.mLineWidth = pLineWidth;
	}

	/** Moves the start to (pX, pY) and the end along with it. */
	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX2 += pX - this.mX;
		this.mY2 += pY - this.mY;
		super.setPosition(pX, pY);
	}

	public void setPosition(final float pX1, final float pY1, final float pX2, final float pY2) {
		this.mX2 = pX2;
		this.mY2 = pY2;
		super.setPosition(pX1, pY1);
	}

	/**
	 * This always returns false in this stub, so a registered Line never receives touches.
	 * AndEngine's Line throws rather than answering contains.
	 */
	@Override
	public boolean contains(final float pX, final float pY) {
		return false;
	}

	@Override
	protected float[] getSceneVertices() {
		final float[] start = this.convertLocalToSceneCoordinates(0, 0);
		final float[] end = this.convertLocalToSceneCoordinates(this.mX2 - this.mX, this.mY2 - this.mY);
		return new float[] { start[0], start[1], end[0], end[1] };
	}
}
