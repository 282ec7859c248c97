/*
 * A one-second move from (1, 1) to (1, 1) with cubic ease-in. When it finishes it hides the button
 * it was given and stops that button's updates.
 */
package com.privanex.tanks;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseCubicIn;

final class HideButtonModifier extends MoveModifier {
    final ScaledText button;

    HideButtonModifier(ScaledText labelButton, EaseCubicIn easeCubicIn) {
        super(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, easeCubicIn);
        this.button = labelButton;
    }

    @Override
    protected final void onModifierFinished(IEntity iEntity) {
        // The button hidden here is the one passed to the constructor, not necessarily the entity
        // the modifier ran on, and it is hidden before the base finish handling runs.
        Entity entity = this.button;
        entity.setVisible(false);
        entity.setIgnoreUpdate(true);
        super.onModifierFinished(iEntity);
    }

    @Override
    protected final void onModifierStarted(IEntity iEntity) {
        super.onModifierStarted(iEntity);
    }
}
