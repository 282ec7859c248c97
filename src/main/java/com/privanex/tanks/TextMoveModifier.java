/*
 * MoveModifier that lasts one second and moves from (1, 1) to (1, 1) with cubic ease-in. It keeps
 * the owning ScaledText, and its start and finish hooks only call the base versions.
 */
package com.privanex.tanks;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseCubicIn;

final class TextMoveModifier extends MoveModifier {

	final ScaledText owner;

	TextMoveModifier(ScaledText text, EaseCubicIn easeCubicIn) {
		super(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, easeCubicIn);
		owner = text;
	}

	@Override
	protected final void onModifierFinished(final IEntity pItem) {
		super.onModifierFinished(pItem);
	}

	@Override
	protected final void onModifierStarted(final IEntity pItem) {
		super.onModifierStarted(pItem);
	}
}
