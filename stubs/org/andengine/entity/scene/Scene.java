// Stand-in for AndEngine (GLES2): org.andengine.entity.scene.Scene. Plain, no GL, no drawing: an
// entity tree with a background colour, touch areas and a scene touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	protected final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final Map<Integer, ITouchArea> mBoundTouchAreas = new HashMap<Integer, ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	/**
	 * The colour is only stored and nothing is drawn, whereas AndEngine's Scene draws its
	 * background on every frame.
	 */
	private Background mBackground = new Background(0, 0, 0);

	public Scene() {
	}

	public void setBackground(final Background pBackground) {
		this.mBackground = pBackground;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
		if (!pEnabled) {
			this.mBoundTouchAreas.clear();
		}
	}

	/**
	 * Hands the touch to the touch areas that contain it (the last registered first, stopping at the
	 * first that handles it), then to the scene touch listener.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		// AndEngine's Scene first hands the touch to a child scene set on it, but this stub has no
		// child scenes, so touch handling always begins here.
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final int pointerID = pSceneTouchEvent.getPointerID();
		if (this.mTouchAreaBindingOnActionDownEnabled) {
			final ITouchArea boundArea = this.mBoundTouchAreas.get(pointerID);
			if (boundArea != null) {
				if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
					this.mBoundTouchAreas.remove(pointerID);
				}
				if (this.onAreaTouchEvent(pSceneTouchEvent, x, y, boundArea)) {
					return true;
				}
			}
		}

		final List<ITouchArea> touchAreas = new ArrayList<ITouchArea>(this.mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea touchArea = touchAreas.get(i);
			if (touchArea.contains(x, y) && this.onAreaTouchEvent(pSceneTouchEvent, x, y, touchArea)) {
				if (this.mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
					this.mBoundTouchAreas.put(pointerID, touchArea);
				}
				return true;
			}
		}

		if (this.mOnSceneTouchListener != null) {
			return this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		return false;
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final float pSceneX, final float pSceneY,
			final ITouchArea pTouchArea) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneX, pSceneY);
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
