// Stand-in for AndEngine (GLES2): org.andengine.opengl.font.IFont. Plain, no GL.
package org.andengine.opengl.font;

/**
 * The engine's IFont has no measureText; there the width of a text comes from
 * FontUtils.measureText.
 */
public interface IFont {
	float getLineHeight();

	/** The width of one line of text in this font. */
	float measureText(CharSequence pText);

	void load();
}
