// Stand-in for AndEngine (GLES2): org.andengine.util.modifier.ease.EaseCubicOut. Plain, no GL.
package org.andengine.util.modifier.ease;

public class EaseCubicOut implements IEaseFunction {
	private static EaseCubicOut INSTANCE;

	public static EaseCubicOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseCubicOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration - 1;
		return 1 + t * t * t;
	}
}
