// Stand-in for the text label type that the home promo layer (app.homead) places: an AndEngine Text
// of a fixed character capacity.
package base;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TextLabel extends Text {
	public TextLabel(final float pX, final float pY, final IFont pFont, final CharSequence pText,
			final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pFont, pText, pCharactersMaximum, pVertexBufferObjectManager);
	}
}
