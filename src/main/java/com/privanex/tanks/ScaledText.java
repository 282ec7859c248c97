/*
 * Text entity that keeps its construction point as an anchor and scales itself down when it is
 * wider than 95% of an 800 px width. setCenteredText centers new text horizontally on that anchor.
 * Its character capacity is the length of the text_capacity string resource.
 */
package com.privanex.tanks;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

public class ScaledText extends Text {

	float scale = 1f;
	float centerX, centerY;

	public ScaledText(MainActivity activity, float x, float y, CharSequence text, IFont font) {
		super(x, y, font, text, 
				activity.getResources().getString(R.string.text_capacity).length(), activity.vertexBufferObjectManager);
		centerX = x;
		centerY = y;
		text.toString();
		
		setScaleCenter(getWidth() / 2, getHeight() / 2);
		// shrink to at most 95% of the 800 px wide screen
		final float maxWidth = 800 * 0.95f;
		if(getWidth() > maxWidth) {
			// For a text 1000 px wide, the scale is 760 / 1000 = 0.76; scaling is about the text's
			// middle because of the scale center set above.
			scale = maxWidth / getWidth();
		} else {
			scale = 1f;
		}
		setScale(scale);
		new HideButtonModifier(this, activity.easeCubicIn);
		new TextMoveModifier(this, activity.easeCubicIn);
	}
	
	public final void setCenteredText(String newText) {
		setText(newText);
		// Uses the unscaled width, so for centerX 400 and a 200 px text, x becomes 300 while y
		// stays at the anchor.
		final float centeredX = centerX - getWidth() / 2;
		final float centeredY = centerY;
		setPosition(centeredX, centeredY);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX,
			final float touchAreaLocalY) {
		if (!touchEvent.isActionDown()) {
			touchEvent.isActionUp();
		}
		return true;
	}

}
