// Stand-in for AndEngine's TMX extension: org.andengine.extension.tmx.TMXLoader. Plain: holds only the
// listener type that the project implements; no TMX map is loaded here.
package org.andengine.extension.tmx;

public class TMXLoader {
	/**
	 * The engine's TMXLoader also reads TMX maps from assets and streams.
	 */
	public interface ITMXTilePropertiesListener {
		void onTMXTileWithPropertiesCreated(TMXTiledMap pTMXTiledMap, TMXLayer pTMXLayer, TMXTile pTMXTile,
				TMXProperties<TMXTileProperty> pTMXTileProperties);
	}
}
