// Stand-in for AndEngine (GLES2): org.andengine.entity.modifier.EntityModifier, the base of the
// timed entity modifiers. Plain, no GL: advances with the update time, sets values through its ease
// function, and calls onModifierStarted/onModifierFinished.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {
	protected float mDuration;
	protected float mSecondsElapsed;
	protected boolean mStarted;
	protected boolean mFinished;
	protected final IEaseFunction mEaseFunction;

	protected EntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction == null ? IEaseFunction.DEFAULT : pEaseFunction;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
		}
		final float used = Math.min(this.mDuration - this.mSecondsElapsed, pSecondsElapsed);
		this.mSecondsElapsed += Math.max(used, 0);
		final float percentage = this.mDuration > 0
				? this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration) : 1;
		this.onSetValues(pItem, percentage);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			this.onModifierFinished(pItem);
		}
		return Math.max(used, 0);
	}

	/** Sets the modified values on pItem for the eased percentage (0..1) of the duration. */
	protected abstract void onSetValues(IEntity pItem, float pPercentage);

	/**
	 * This is empty, and the stub keeps no modifier listeners. AndEngine's modifiers notify their
	 * registered modifier listeners when they start and when they finish.
	 */
	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}
}
