// Stand-in for AndEngine (GLES2): org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy.
// Plain: keeps the ratio; there is no surface to size here.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pRatio) {
		this.mRatio = pRatio;
	}

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this(pWidthRatio / pHeightRatio);
	}
}
