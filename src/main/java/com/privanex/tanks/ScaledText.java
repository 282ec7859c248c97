package com.privanex.tanks;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

public class ScaledText extends Text {

	float scale = 1f;
	float centerX, centerY;

	public ScaledText(MainActivity activity0, float x, float y, CharSequence text0, IFont font0) {
		super(x, y, font0, text0, 
				activity0.getResources().getString(R.string.text_capacity).length(), activity0.vertexBufferObjectManager);
		centerX = x;
		centerY = y;
		text0.toString();
		
		setScaleCenter(getWidth() / 2, getHeight() / 2);
		// shrink to at most 95% of the 800 px wide screen
		final float maxWidth = 800 * 0.95f;
		if(getWidth() > maxWidth) {
			scale = maxWidth / getWidth();
		} else {
			scale = 1f;
		}
		setScale(scale);
		new HideButtonModifier(this, activity0.easeCubicIn);
		new TextMoveModifier(this, activity0.easeCubicIn);
	}
	
	public final void setCenteredText(String newText) {
		setText(newText);
		// Keeps the horizontal center at centerX. With centerX = 400 and width 200, x becomes 300;
		// y is used as the top edge.
		final float centeredX = centerX - getWidth() / 2;
		final float centeredY = centerY;
		setPosition(centeredX, centeredY);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent touch0, final float touchAreaLocalX,
			final float touchAreaLocalY) {
		// Every touch is consumed whatever its action.
		if (!touch0.isActionDown()) {
			touch0.isActionUp();
		}
		return true;
	}

}
