// Stand-in for the SCAR interstitial ad wrapper: loads with its query data and tells its handler how it ended.
package wrappers;

import android.content.Context;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import info.AdInfo;
import query.QueryData;

public final class InterstitialAdWrapper {
    private final QueryData queryData;
    private final AdInfo adInfo;
    private final ScarInterstitialAdHandler handler;

    public InterstitialAdWrapper(Context context, QueryData queryData, AdInfo adInfo, d_2 config, ScarInterstitialAdHandler handler) {
        this.queryData = queryData;
        this.adInfo = adInfo;
        this.handler = handler;
    }

    public void loadAd(Runnable onLoaded) {
        if (queryData == null) {
            handler.onAdFailedToLoad("No query data for placement " + adInfo.getPlacementId());
            return;
        }
        // Reports loaded at once. The SCAR wrapper waits for Google Mobile Ads to load the
        // interstitial asynchronously.
        onLoaded.run();
        handler.onAdLoaded();
    }
}
