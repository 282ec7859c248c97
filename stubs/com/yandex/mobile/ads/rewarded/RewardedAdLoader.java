// Stand-in for the Yandex Mobile Ads rewarded loader: a load answers on the main Looper with a new ad,
// or with an error while MobileAds.failLoads is set.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public final class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        final boolean fail = MobileAds.failLoads;
        final RewardedAdLoadListener l = listener;
        // Ignores the configuration; a Yandex load fetches that ad unit online and can fail
        // anyway.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                l.onAdFailedToLoad(new AdRequestError());
            } else {
                l.onAdLoaded(new RewardedAd());
            }
        });
    }
}
