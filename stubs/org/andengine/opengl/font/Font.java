// Stand-in for AndEngine (GLES2): org.andengine.opengl.font.Font. Plain, no GL: a typeface at a size
// and colour, measured with android.graphics.Paint; where Paint gives no metrics (no font renderer, as
// in Robolectric's legacy graphics), a line is 1.2 and a character 0.6 times the size.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final Paint mPaint = new Paint();
	private final float mLineHeight;
	private final float mCharWidth;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		this.mFontManager = pFontManager;
		this.mTexture = pTexture;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
		final Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
		final float lineHeight = (float) Math.ceil(Math.abs(metrics.ascent) + Math.abs(metrics.descent));
		this.mLineHeight = lineHeight > 0 ? lineHeight : (float) Math.ceil(pSize * 1.2f);
		this.mCharWidth = lineHeight > 0 ? 0 : pSize * 0.6f;
	}

	@Override
	public float getLineHeight() {
		return this.mLineHeight;
	}

	@Override
	public float measureText(final CharSequence pText) {
		if (this.mCharWidth > 0) {
			return pText.length() * this.mCharWidth;
		}
		// Here Paint measures the whole string, while the engine adds up the advances of the
		// font's letters.
		return this.mPaint.measureText(pText, 0, pText.length());
	}

	@Override
	public void load() {
		this.mTexture.load();
		this.mFontManager.loadFont(this);
	}
}
