// Stand-in for AndEngine (GLES2): org.andengine.opengl.util.GLState. Plain: there is no GL; it keeps
// the switches that shapes set before they would draw.
package org.andengine.opengl.util;

public class GLState {
	private boolean mDitherEnabled;

	public boolean enableDither() {
		final boolean changed = !this.mDitherEnabled;
		// Only records the flag. AndEngine also enables GL_DITHER when the flag changes.
		this.mDitherEnabled = true;
		return changed;
	}
}
