package app.homead;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The background that shows the image fetched online. A touch on it opens that ad's store page.
 */
final class AdOfflineBackground extends AdImageSprite {
	AdOfflineBackground(HomeAdLayer layer, float width, float height, TextureRegion region,
			VertexBufferObjectManager vbom) {
		super(layer, width, height, region, vbom);
	}

	@Override
	void click() {
		HomeAdLayer.reportOnlineClick(layer);
	}
}
