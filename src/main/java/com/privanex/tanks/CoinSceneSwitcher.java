/*
 * One object that serves three callback roles, each casting the owner to a different type:
 * MainActivity for the load-failure handler and the coin image opener, SceneHolder for the timer.
 * The owner passed in must match the role it is used in, or the cast throws ClassCastException.
 */
package com.privanex.tanks;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.adt.io.in.IInputStreamOpener;

import callbacks.LoadError;
import callbacks.LoadFailureListener;

final class CoinSceneSwitcher
    implements IInputStreamOpener, LoadFailureListener, ITimerCallback {

    final Object owner;

    public CoinSceneSwitcher(Object owner) {
        this.owner = owner;
    }

    @Override // callbacks.LoadFailureListener
    public final void onLoadFailed(LoadError error) {
        MainActivity.handleLoadError((MainActivity) owner);
    }

    /**
     * The timer unregisters itself so it fires once, resets the game before switching to the game
     * scene, then attaches the HUD, makes the camera follow the player tank and records the scene
     * name.
     */
    @Override // org.andengine.engine.handler.timer.ITimerCallback
    public final void onTimePassed(TimerHandler pTimerHandler) {
        ((SceneHolder) owner).parent.activity.mEngine.unregisterUpdateHandler(pTimerHandler);
        ((SceneHolder) owner).parent.activity.resetGame();
        ((SceneHolder) owner).parent.activity.mEngine.setScene(((SceneHolder) owner).parent.activity.gameScene);
        ((SceneHolder) owner).parent.activity.camera.setHUD(((SceneHolder) owner).parent.activity.hud);
        ((SceneHolder) owner).parent.activity.camera.setChaseEntity(((SceneHolder) owner).parent.activity.playerTank);
        ((SceneHolder) owner).parent.activity.currentSceneName = "gameScene";
    }

    @Override // org.andengine.util.adt.io.in.IInputStreamOpener
    public final InputStream open() throws IOException {
        // The path is relative to the app's assets; a missing file surfaces as IOException to the
        // caller.
        return ((MainActivity)  owner).getAssets().open("gfx/coin.png");
    }
}
