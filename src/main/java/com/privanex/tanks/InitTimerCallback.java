/*
 * Runs one-time game setup when its timer fires. It unregisters its own handler, creates empty
 * lists for every entity category, builds the HUD, loads saved progress, captures the vertex
 * buffer object manager, loads textures and builds the game scene. It then sets the camera to an
 * 800 by 480 view. Finally, it either shows the start scene at once or starts a WaitThread with
 * itself and 0.
 */
package com.privanex.tanks;

import java.util.ArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class InitTimerCallback implements ITimerCallback {
	final MainActivity activity;

	InitTimerCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		// Remove this handler
		activity.mEngine.unregisterUpdateHandler(pTimerHandler);

		// The lists must exist before the scene and pools are built, because the pools' recycle
		// handlers remove items from bombs, projectiles and cannons.
		activity.cannonShells = new ArrayList<>();
		activity.bombs = new ArrayList<>();
		activity.splittingBosses = new ArrayList<>();
		activity.fallingBombs = new ArrayList<>();
		activity.yellowTanks = new ArrayList<>();
		activity.bigBombs = new ArrayList<>();
		activity.cannons = new ArrayList<>();
		activity.grayEnemies = new ArrayList<>();
		activity.enemies = new ArrayList<>();
		activity.scoreTanks = new ArrayList<>();
		activity.burningTanks = new ArrayList<>();
		activity.beamTanks = new ArrayList<>();
		activity.bombPlanes = new ArrayList<>();
		activity.sinusPlanes = new ArrayList<>();
		activity.smallBombs = new ArrayList<>();
		activity.projectiles = new ArrayList<>();
		activity.tankBullets = new ArrayList<>();
		activity.beams = new ArrayList<>();


		// Init HUD
		activity.hud = new HUD();
		activity.hud.setTouchAreaBindingOnActionDownEnabled(true);

		// Progress is loaded before the scene is built, so launchCount and related fields are
		// ready for the check below.
		activity.loadProgress();
		// Set before the scene is built, since pools read activity.vertexBufferObjectManager when they allocate
		// sprites.
		activity.vertexBufferObjectManager = activity.getVertexBufferObjectManager();

		// Init resources
		activity.loadTextures();

		MainActivity.createGameScene(activity);


		activity.camera.set(0, 0, 800, 480);
		activity.camera.setCenterDirect(800/2, 480/2);


		// The start scene is shown immediately only if the game has launched before, no delayed
		// start is requested, and startCheck is either absent or passed. In every other case
		// WaitThread takes over.
		if (activity.launchCount != 0 && !activity.delayStart && (activity.startCheck == null || activity.startCheck.isPassed())) {
			activity.mEngine.setScene(activity.startScene);

			activity.currentSceneName = "startScene";

			// Removing the HUD keeps in-game controls off the start scene.
			activity.camera.setHUD(null);
			activity.camera.set(0, 0, 800, 480);
			activity.camera.setCenterDirect(800/2, 480/2);

			activity.onStartSceneShown();
		} else {
			new WaitThread(this, 0).start();
		}
	}

}
