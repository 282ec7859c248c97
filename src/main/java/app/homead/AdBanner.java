/*
 * A touchable banner sprite that turns a down touch into a click report on its HomeAdLayer. It
 * reads the layer's showingOffline flag on every touch, so the report follows whatever the flag
 * holds at that moment.
 */
package app.homead;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The banner of the second layout: a touch opens the store page of the ad shown (showingOffline is set
 * while the online image shows).
 */
final class AdBanner extends Sprite {
	final HomeAdLayer layer;

	AdBanner(HomeAdLayer layer, float x, float y, float width, float height, TextureRegion region,
			VertexBufferObjectManager vbom) {
		super(x, y, width, height, region, vbom);
		this.layer = layer;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		if (touchEvent.isActionDown()) {
			// A true showingOffline sends an online click and a false one sends an offline click,
			// so this flag alone decides which ad's store page is meant.
			if (layer.showingOffline) {
				HomeAdLayer.reportOnlineClick(layer);
			} else {
				HomeAdLayer.reportOfflineClick(layer);
			}
		}
		// Returns true for every event, down or not, so the scene treats any touch on the banner
		// as handled.
		return true;
	}
}
