/*
 * A sprite at the origin whose down touch runs the layer's loadOfflineAd and then
 * showOfflineAdInstant. The two calls come in that order so the ad just loaded is the one shown,
 * and every touch is consumed.
 */
package app.homead;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The next control of the first layout: a touch loads another offline ad and shows it at once.
 */
final class NextButton extends Sprite {
	final HomeAdLayer layer;

	NextButton(HomeAdLayer layer, TextureRegion region, VertexBufferObjectManager vbom) {
		super(0.0F, 0.0F, region, vbom);
		this.layer = layer;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		if (touchEvent.isActionDown()) {
			layer.loadOfflineAd();
			layer.showOfflineAdInstant();
		}
		return true;
	}
}
