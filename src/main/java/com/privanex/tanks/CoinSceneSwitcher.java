package com.privanex.tanks;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.adt.io.in.IInputStreamOpener;

import callbacks.LoadError;
import callbacks.LoadFailureListener;

/**
 * The one field is cast differently by each callback. open() and onLoadFailed need a MainActivity.
 * onTimePassed needs a SceneHolder. The wrong type throws ClassCastException.
 */
final class CoinSceneSwitcher
    implements IInputStreamOpener, LoadFailureListener, ITimerCallback {

    final Object activity;

    public CoinSceneSwitcher(Object coinScene) {
        this.activity = coinScene;
    }

    @Override // callbacks.LoadFailureListener
    public final void onLoadFailed(LoadError sprite) {
        MainActivity.handleLoadError((MainActivity) activity);
    }

    /**
     * A one-shot timer that returns to gameplay. It unregisters itself first so it fires only
     * once.
     */
    @Override // org.andengine.engine.handler.timer.ITimerCallback
    public final void onTimePassed(TimerHandler pTimerHandler) {
        ((SceneHolder) activity).parent.activity.mEngine.unregisterUpdateHandler(pTimerHandler);
        ((SceneHolder) activity).parent.activity.resetGame();
        ((SceneHolder) activity).parent.activity.mEngine.setScene(((SceneHolder) activity).parent.activity.gameScene);
        ((SceneHolder) activity).parent.activity.camera.setHUD(((SceneHolder) activity).parent.activity.hud);
        ((SceneHolder) activity).parent.activity.camera.setChaseEntity(((SceneHolder) activity).parent.activity.playerTank);
        ((SceneHolder) activity).parent.activity.currentSceneName = "gameScene";
    }

    @Override // org.andengine.util.adt.io.in.IInputStreamOpener
    public final InputStream open() throws IOException {
        // Opens the coin image from the activity's assets.
        return ((MainActivity)  activity).getAssets().open("gfx/coin.png");
    }
}
