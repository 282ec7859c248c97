// Stand-in for AndEngine (GLES2): org.andengine.entity.text.TextOptions. Plain, no GL: the
// horizontal alignment and extra line spacing of a Text.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	HorizontalAlign mHorizontalAlign;
	float mLeading;

	public TextOptions() {
		this(HorizontalAlign.LEFT);
	}

	public TextOptions(final HorizontalAlign pHorizontalAlign) {
		this(pHorizontalAlign, 0);
	}

	public TextOptions(final HorizontalAlign pHorizontalAlign, final float pLeading) {
		this.mHorizontalAlign = pHorizontalAlign;
		this.mLeading = pLeading;
	}
}
