// Stand-in for AndEngine (GLES2): org.andengine.entity.modifier.ScaleModifier. Plain, no GL: scales
// its entity from the start to the end scale over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
	private float mFromScaleX;
	private float mToScaleX;
	private float mFromScaleY;
	private float mToScaleY;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this(pDuration, pFromScale, pToScale, pFromScale, pToScale);
	}

	public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX, final float pFromScaleY,
			final float pToScaleY) {
		// The ease function is always null here, while AndEngine's ScaleModifier also has
		// constructors that take an IEaseFunction or an IEntityModifierListener.
		super(pDuration, null);
		this.mFromScaleX = pFromScaleX;
		this.mToScaleX = pToScaleX;
		this.mFromScaleY = pFromScaleY;
		this.mToScaleY = pToScaleY;
	}

	public void reset(final float pDuration, final float pFromScaleX, final float pToScaleX, final float pFromScaleY,
			final float pToScaleY) {
		this.mDuration = pDuration;
		this.mFromScaleX = pFromScaleX;
		this.mToScaleX = pToScaleX;
		this.mFromScaleY = pFromScaleY;
		this.mToScaleY = pToScaleY;
		this.reset();
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		pItem.setScale(this.mFromScaleX + (this.mToScaleX - this.mFromScaleX) * pPercentage,
				this.mFromScaleY + (this.mToScaleY - this.mFromScaleY) * pPercentage);
	}
}
