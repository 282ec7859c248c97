// Stand-in for AndEngine's TMX extension: org.andengine.extension.tmx.TMXTile. Plain: only named by the
// tile-properties listener; no TMX map is loaded here.
package org.andengine.extension.tmx;

/**
 * The engine's TMXTile carries a tile's column, row and global tile ID; this one has no members.
 */
public class TMXTile {
}
