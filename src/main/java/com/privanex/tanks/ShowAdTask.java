/*
 * Shows the Unity Ads placement "video" with default options, reporting to a UnityShowListener
 * made with kind 1.
 */
package com.privanex.tanks;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

final class ShowAdTask implements Runnable {
    final MainActivity game;

    ShowAdTask(MainActivity activity) {
        game = activity;
    }

    @Override
    public final void run() {
        UnityAds.show(game.context, "video", new UnityAdsShowOptions(), new UnityShowListener(game, 1));
    }
}
