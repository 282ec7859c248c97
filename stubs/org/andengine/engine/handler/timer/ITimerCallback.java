// Stand-in for AndEngine (GLES2): org.andengine.engine.handler.timer.ITimerCallback. Plain, no GL.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
