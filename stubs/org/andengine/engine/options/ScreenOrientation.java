// Stand-in for AndEngine (GLES2): org.andengine.engine.options.ScreenOrientation. Plain.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED, LANDSCAPE_SENSOR, PORTRAIT_FIXED, PORTRAIT_SENSOR;
}
