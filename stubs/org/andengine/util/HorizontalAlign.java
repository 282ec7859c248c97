// Stand-in for AndEngine (GLES2): org.andengine.util.HorizontalAlign. Plain.
package org.andengine.util;

public enum HorizontalAlign {
	/**
	 * AndEngine also has RIGHT.
	 */
	LEFT, CENTER;
}
