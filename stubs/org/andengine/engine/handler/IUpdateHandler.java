// Stand-in for AndEngine (GLES2): org.andengine.engine.handler.IUpdateHandler. Plain, no GL.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
