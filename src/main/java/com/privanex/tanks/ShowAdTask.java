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
        MainActivity activity = game;
        // Shows the "video" placement. The outcome goes to UnityShowListener with kind 1.
        UnityAds.show(activity.context, "video", new UnityAdsShowOptions(), new UnityShowListener(activity, 1));
    }
}
