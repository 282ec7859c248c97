// Stand-in for AndEngine (GLES2): org.andengine.opengl.font.IFont. Plain, no GL.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public interface IFont {
	ITexture getTexture();

	float getLineHeight();

	/** The width of one line of text in this font. */
	float measureText(CharSequence pText);

	void load();
}
