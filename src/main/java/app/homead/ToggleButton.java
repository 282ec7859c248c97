/*
 * A sprite at the given x and a fixed y, sized by its region. A down touch calls onAdClosed on the
 * layer's listener, and every event returns true, so the scene treats each touch as handled here.
 */
package app.homead;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The close control of the second layout, 5 px from the top: a touch asks to close the ad.
 */
final class ToggleButton extends Sprite {
	final HomeAdLayer layer;

	ToggleButton(HomeAdLayer layer, float x, TextureRegion region, VertexBufferObjectManager vbom) {
		super(x, 5.0F, region, vbom);
		this.layer = layer;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		if (touchEvent.isActionDown()) {
			layer.adListener.onAdClosed();
		}
		return true;
	}
}
