// Stand-in for AndEngine (GLES2): org.andengine.entity.modifier.LoopEntityModifier. Plain, no GL:
// runs its modifier again each time it finishes, for ever or a number of loops.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;
	private boolean mFinished;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this(pEntityModifier, LOOP_CONTINUOUS);
	}

	/**
	 * No constructor here takes a loop listener, while AndEngine's LoopEntityModifier also has
	 * overloads with an ILoopEntityModifierListener that is told when each loop starts and
	 * finishes.
	 */
	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount) {
		this.mEntityModifier = pEntityModifier;
		this.mLoopCount = pLoopCount;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		float remaining = pSecondsElapsed;
		while (remaining > 0 && !this.mFinished) {
			final float used = this.mEntityModifier.onUpdate(remaining, pItem);
			remaining -= used;
			if (this.mEntityModifier.isFinished()) {
				this.mLoop++;
				if (this.mLoopCount != LOOP_CONTINUOUS && this.mLoop >= this.mLoopCount) {
					this.mFinished = true;
				} else {
					this.mEntityModifier.reset();
				}
			}
			if (used <= 0) {
				break;
			}
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public void reset() {
		this.mLoop = 0;
		this.mFinished = false;
		this.mEntityModifier.reset();
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}
}
