// Stand-in for AndEngine (GLES2): org.andengine.entity.modifier.MoveModifier. Plain, no GL: moves
// its entity from (fromX, fromY) to (toX, toY) over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
	private float mFromX;
	private float mToX;
	private float mFromY;
	private float mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	/**
	 * No overload here takes an IEntityModifierListener, which AndEngine's MoveModifier accepts so
	 * it can report when the move starts and finishes.
	 */
	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	public void reset(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		this.mDuration = pDuration;
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
		this.reset();
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		pItem.setPosition(this.mFromX + (this.mToX - this.mFromX) * pPercentage,
				this.mFromY + (this.mToY - this.mFromY) * pPercentage);
	}
}
