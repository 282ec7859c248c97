// Stand-in for AndEngine (GLES2): org.andengine.entity.shape.Shape. Plain, no GL, no drawing: an
// entity that can be a touch area, with the blend and culling switches it would draw with.
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Shape extends Entity implements IShape {
	public static final int BLENDFUNCTION_SOURCE_DEFAULT = 770;
	public static final int BLENDFUNCTION_DESTINATION_DEFAULT = 771;

	protected int mBlendFunctionSource = BLENDFUNCTION_SOURCE_DEFAULT;
	protected int mBlendFunctionDestination = BLENDFUNCTION_DESTINATION_DEFAULT;
	protected boolean mCullingEnabled;
	protected final VertexBufferObjectManager mVertexBufferObjectManager;

	public Shape(final float pX, final float pY, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		this.mBlendFunctionSource = pBlendFunctionSource;
		this.mBlendFunctionDestination = pBlendFunctionDestination;
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
		this.mCullingEnabled = pCullingEnabled;
	}

	/** Called before the shape would draw; there is no drawing here. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}

	/** The shape's four corners in scene coordinates, as x0, y0, x1, y1, ... */
	protected abstract float[] getSceneVertices();

	/**
	 * This only checks whether the scene bounding boxes of the two vertex sets overlap, so a
	 * rotated rectangle or a diagonal line can count as colliding with a shape it does not touch.
	 * AndEngine tests the actual outlines and line segments.
	 */
	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		if (!(pOtherShape instanceof Shape)) {
			return false;
		}
		final float[] a = this.getSceneVertices();
		final float[] b = ((Shape) pOtherShape).getSceneVertices();
		return min(a, 0) <= max(b, 0) && min(b, 0) <= max(a, 0) && min(a, 1) <= max(b, 1) && min(b, 1) <= max(a, 1);
	}

	private static float min(final float[] pVertices, final int pOffset) {
		float min = Float.POSITIVE_INFINITY;
		for (int i = pOffset; i < pVertices.length; i += 2) {
			min = Math.min(min, pVertices[i]);
		}
		return min;
	}

	private static float max(final float[] pVertices, final int pOffset) {
		float max = Float.NEGATIVE_INFINITY;
		for (int i = pOffset; i < pVertices.length; i += 2) {
			max = Math.max(max, pVertices[i]);
		}
		return max;
	}
}
