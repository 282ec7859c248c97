/*
 * Drives MainActivity under Robolectric in 16 ms frames. start builds and resumes the activity,
 * and play advances time one frame at a time. playUntil checks the activity's currentSceneName
 * between frames, and tap sends a down and an up and then plays one frame so that posted work
 * runs.
 */
package com.privanex.tanks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the game under Robolectric as the phone would: game time is real time, so each step sleeps a
 * frame's length and then runs the main Looper for the same length.
 */
final class GamePlay {
	/**
	 * Durations are rounded up to whole frames: play(100) runs t = 0, 16, ..., 96, which is seven
	 * frames or 112 ms.
	 */
	static final long FRAME_MILLIS = 16;

	private GamePlay() {
	}

	static MainActivity start() {
		// setup() takes the activity through create, start and resume; only the activity is kept.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	static void play(long millis) {
		for (long t = 0; t < millis; t += FRAME_MILLIS) {
			try {
				Thread.sleep(FRAME_MILLIS);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			// Advances the main Looper's clock by one frame and runs every task that falls due in
			// it.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
		}
	}

	/** Plays until the scene of that name shows, or fails after the given time. */
	static void playUntil(MainActivity activity, String sceneName, long maxMillis) {
		// The scene is checked before each frame, so a scene that is already shown costs no
		// frames.
		for (long t = 0; t < maxMillis && !sceneName.equals(activity.currentSceneName); t += FRAME_MILLIS) {
			play(FRAME_MILLIS);
		}
		if (!sceneName.equals(activity.currentSceneName)) {
			throw new AssertionError(sceneName + " not shown: " + activity.currentSceneName);
		}
	}

	/** Touches the current scene (its HUD first) at a point, down then up, as the engine hands it. */
	static void tap(MainActivity activity, float x, float y) {
		activity.mEngine.onTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN, 0, null));
		activity.mEngine.onTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_UP, 0, null));
		play(FRAME_MILLIS);
	}
}
