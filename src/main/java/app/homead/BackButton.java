/*
 * A sprite at the origin, sized by its texture region, whose down touch calls onAdClosed on the
 * layer's listener. It does not hide or remove anything itself, and it consumes every touch.
 */
package app.homead;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The back control of the first layout: a touch asks to close the ad.
 */
final class BackButton extends Sprite {
	final HomeAdLayer layer;

	BackButton(HomeAdLayer layer, TextureRegion region, VertexBufferObjectManager vbom) {
		super(0.0F, 0.0F, region, vbom);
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
