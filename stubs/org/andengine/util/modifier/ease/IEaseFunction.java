// Stand-in for AndEngine (GLES2): org.andengine.util.modifier.ease.IEaseFunction. Plain, no GL.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	IEaseFunction DEFAULT = EaseLinear.getInstance();

	float getPercentage(float pSecondsElapsed, float pDuration);
}
