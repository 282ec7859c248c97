// Stand-in for AndEngine (GLES2): org.andengine.engine.Engine. Plain, no GL, no drawing: runs a frame
// on the main Looper about every 16 ms while started. Each frame gets the wall-clock seconds since
// the frame before and runs the update (and timer) handlers, the
// camera (its HUD) and the scene. Touches go to the HUD first, then to the scene.
package org.andengine.engine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.os.Handler;
import android.os.Looper;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	/** Looper time between two frames. */
	public static final long FRAME_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private volatile Scene mScene;
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	private long mLastTickNanos;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			if (!Engine.this.mRunning) {
				return;
			}
			final long now = System.nanoTime();
			final float secondsElapsed = (now - Engine.this.mLastTickNanos) / 1000000000f;
			Engine.this.mLastTickNanos = now;
			// Frames run on the main Looper, whereas AndEngine updates on its own update thread
			// and draws on the GL thread.
			Engine.this.mHandler.postDelayed(this, FRAME_MILLIS);
			Engine.this.onUpdate(secondsElapsed);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public synchronized void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTickNanos = System.nanoTime();
			this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
		}
	}

	public synchronized void stop() {
		if (this.mRunning) {
			this.mRunning = false;
			this.mHandler.removeCallbacks(this.mFrame);
		}
	}

	/** One frame: update handlers, camera (and its HUD), scene. */
	public void onUpdate(final float pSecondsElapsed) {
		// Takes float seconds, whereas AndEngine's onUpdate takes a long count of nanoseconds and
		// converts it.
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			if (this.mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		this.mCamera.onUpdate(pSecondsElapsed);
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Hands a touch at camera (surface) coordinates to the HUD, and if the HUD does not handle it,
	 * to the scene at scene coordinates.
	 */
	public boolean onTouchEvent(final TouchEvent pSurfaceTouchEvent) {
		if (this.mCamera.hasHUD() && this.mCamera.getHUD().onSceneTouchEvent(pSurfaceTouchEvent)) {
			return true;
		}
		final Scene scene = this.mScene;
		if (scene == null) {
			return false;
		}
		// Only adds the camera's corner, whereas AndEngine first scales surface coordinates by
		// camera over surface size, for the HUD too.
		final TouchEvent sceneTouchEvent = TouchEvent.obtain(pSurfaceTouchEvent.getX() + this.mCamera.getXMin(),
				pSurfaceTouchEvent.getY() + this.mCamera.getYMin(), pSurfaceTouchEvent.getAction(),
				pSurfaceTouchEvent.getPointerID(), pSurfaceTouchEvent.getMotionEvent());
		return scene.onSceneTouchEvent(sceneTouchEvent);
	}
}
