/*
 * A sprite pinned at the origin with the given width and height; the layer argument is accepted
 * but never stored, so the sprite keeps no link back to the layer.
 */
package app.homead;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The first background, a plain full-size sprite until an online image replaces it.
 */
final class AdBackground extends Sprite {
	AdBackground(HomeAdLayer layer, float width, float height, TextureRegion region,
			VertexBufferObjectManager vbom) {
		super(0.0F, 0.0F, width, height, region, vbom);
	}
}
