/*
 * A full-size sprite that registers itself as a touch area of the layer's scene in its constructor
 * and unregisters in dispose. Each instance must therefore be disposed before it stops receiving
 * touches. A down touch goes through click(), which subclasses override to send a different kind
 * of click report.
 */
package app.homead;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The offline ad image. It is a touch area of the layer's scene from its making until it is
 * disposed; a touch opens the ad's store page, unless the image is hidden or a control lies over
 * the point (the controls were registered earlier, so the scene would ask the image first).
 */
class AdImageSprite extends Sprite {
	final HomeAdLayer layer;

	AdImageSprite(HomeAdLayer layer, float width, float height, TextureRegion region,
			VertexBufferObjectManager vbom) {
		super(0.0F, 0.0F, width, height, region, vbom);
		this.layer = layer;
		layer.scene.registerTouchArea(this);
	}

	void click() {
		HomeAdLayer.reportOfflineClick(layer);
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		if (!isVisible()) {
			return false;
		}
		// Scans the container's children on every event; a hit on one of the four control types
		// returns false, so the scene passes the touch on to that control.
		for (int i = 0; i < layer.container.getChildCount(); i++) {
			IEntity child = layer.container.getChildByIndex(i);
			if ((child instanceof BackButton || child instanceof NextButton || child instanceof AdBanner
					|| child instanceof ToggleButton) && ((ITouchArea) child).contains(touchEvent.getX(), touchEvent.getY())) {
				return false;
			}
		}
		if (touchEvent.isActionDown()) {
			click();
		}
		// Any other event over the visible image is consumed here, not only the down event that
		// clicks.
		return true;
	}

	@Override
	public void dispose() {
		layer.scene.unregisterTouchArea(this);
		super.dispose();
	}
}
