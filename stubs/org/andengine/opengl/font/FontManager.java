// Stand-in for AndEngine (GLES2): org.andengine.opengl.font.FontManager. Plain, no GL: keeps the
// loaded fonts.
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	private final List<IFont> mFontsManaged = new ArrayList<IFont>();

	public synchronized void loadFont(final IFont pFont) {
		if (!this.mFontsManaged.contains(pFont)) {
			this.mFontsManaged.add(pFont);
		}
	}
}
