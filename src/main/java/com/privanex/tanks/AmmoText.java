/*
 * Text placed at the button's x, just below it, with room for five characters; setAmmo updates the
 * number and the button's progress together, so the two never disagree.
 */
package com.privanex.tanks;

import org.andengine.entity.text.Text;

/**
 * A weapon's ammo count, shown under its slot button, whose bar follows the count too.
 */
final class AmmoText extends Text {
	final HealthBarSprite button;

	AmmoText(final MainActivity activity, final HealthBarSprite aButton) {
		super(aButton.getX(), aButton.getY() + aButton.getHeight(), activity.mainFont, "0", 5,
				activity.vertexBufferObjectManager);
		button = aButton;
	}

	final void setAmmo(final int ammo, final int maxAmmo) {
		setText(Integer.toString(ammo));
		button.setProgress(ammo, maxAmmo);
	}
}
