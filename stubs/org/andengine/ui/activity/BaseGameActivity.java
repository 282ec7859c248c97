// Stand-in for AndEngine (GLES2): org.andengine.ui.activity.BaseGameActivity. Plain, no GL: makes the
// Engine from the game's engine options in onCreate; on the first onResume runs the AndEngine
// lifecycle (resources, scene - which the engine then shows -, populate, game created); starts the
// engine's frames on resume and stops them on pause and destroy.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	/** Public so that the game's classes, outside this package, reach it as the game does. */
	public Engine mEngine;
	private boolean mGameCreated;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Unlike AndEngine's onCreate, no RenderSurfaceView is made or set as the content view
		// here, so the activity shows nothing.
		this.mEngine = this.onCreateEngine(this.onCreateEngineOptions());
		switch (this.mEngine.getEngineOptions().getScreenOrientation()) {
			case LANDSCAPE_FIXED:
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
			case LANDSCAPE_SENSOR:
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				break;
			case PORTRAIT_FIXED:
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
			case PORTRAIT_SENSOR:
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
				break;
		}
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The whole creation chain runs synchronously here, on the first onResume. AndEngine
		// starts it from the GL renderer's surface-created callback instead.
		if (!this.mGameCreated) {
			this.onCreateGame();
		}
		this.onResumeGame();
	}

	/** The AndEngine lifecycle: resources, then the scene (shown by the engine), then populate. */
	private void onCreateGame() {
		final OnPopulateSceneCallback onPopulateSceneCallback = new OnPopulateSceneCallback() {
			@Override
			public void onPopulateSceneFinished() {
				BaseGameActivity.this.mGameCreated = true;
				BaseGameActivity.this.onGameCreated();
			}
		};
		final OnCreateSceneCallback onCreateSceneCallback = new OnCreateSceneCallback() {
			@Override
			public void onCreateSceneFinished(final Scene pScene) {
				BaseGameActivity.this.mEngine.setScene(pScene);
				try {
					BaseGameActivity.this.onPopulateScene(pScene, onPopulateSceneCallback);
				} catch (final Exception e) {
					throw failed("onPopulateScene", e);
				}
			}
		};
		final OnCreateResourcesCallback onCreateResourcesCallback = new OnCreateResourcesCallback() {
			@Override
			public void onCreateResourcesFinished() {
				try {
					BaseGameActivity.this.onCreateScene(onCreateSceneCallback);
				} catch (final Exception e) {
					throw failed("onCreateScene", e);
				}
			}
		};
		try {
			this.onCreateResources(onCreateResourcesCallback);
		} catch (final Exception e) {
			throw failed("onCreateResources", e);
		}
	}

	private RuntimeException failed(final String pStep, final Exception pException) {
		if (pException instanceof RuntimeException) {
			return (RuntimeException) pException;
		}
		return new IllegalStateException(this.getClass().getSimpleName() + "." + pStep + " failed.", pException);
	}

	@Override
	public void onGameCreated() {
	}

	@Override
	public void onResumeGame() {
		this.mEngine.start();
	}

	@Override
	public void onPauseGame() {
		this.mEngine.stop();
	}

	@Override
	public void onGameDestroyed() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.onPauseGame();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.mEngine.stop();
		if (this.mGameCreated) {
			this.onGameDestroyed();
		}
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}

	public SoundManager getSoundManager() {
		return this.mEngine.getSoundManager();
	}

	public MusicManager getMusicManager() {
		return this.mEngine.getMusicManager();
	}
}
