// Stand-in for AndEngine (GLES2): org.andengine.entity.text.Text. Plain, no GL, no drawing: a string
// of at most a fixed number of characters, sized by measuring each line with its Font.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class Text extends RectangularShape {
	protected final IFont mFont;
	protected final int mCharactersMaximum;
	protected final TextOptions mTextOptions;
	protected CharSequence mText;
	protected float[] mLineWidths = new float[0];
	protected float mLineWidthMaximum;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), new TextOptions(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pTextOptions, pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pCharactersMaximum, new TextOptions(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0, pVertexBufferObjectManager);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.mTextOptions = pTextOptions;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) {
		// Only the option changes here, because line positions are never laid out in this stub,
		// while AndEngine's Text updates its line placement to the new alignment.
		this.mTextOptions.mHorizontalAlign = pHorizontalAlign;
	}

	/** Sets the text and measures it; more characters than the maximum throw, as in the engine. */
	public void setText(final CharSequence pText) throws OutOfCharactersException {
		if (pText.length() > this.mCharactersMaximum) {
			throw new OutOfCharactersException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '"
					+ pText.length() + "'.");
		}
		this.mText = pText;
		// Lines break only at newlines, while AndEngine's Text can also wrap at a set width
		// through the auto-wrap settings of its TextOptions, which this stub's TextOptions lacks.
		final String[] lines = pText.toString().split("\n", -1);
		this.mLineWidths = new float[lines.length];
		float maximum = 0;
		for (int i = 0; i < lines.length; i++) {
			this.mLineWidths[i] = this.mFont.measureText(lines[i]);
			maximum = Math.max(maximum, this.mLineWidths[i]);
		}
		this.mLineWidthMaximum = maximum;
		final float height = lines.length * this.mFont.getLineHeight() + (lines.length - 1) * this.mTextOptions.mLeading;
		this.setSize(maximum, height);
	}

	public static class OutOfCharactersException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public OutOfCharactersException(final String pMessage) {
			super(pMessage);
		}
	}
}
