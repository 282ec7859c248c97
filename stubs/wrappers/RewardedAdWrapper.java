// Stand-in for the SCAR rewarded ad wrapper: loads with its query data and tells its handler how it ended.
package wrappers;

import android.content.Context;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import info.AdInfo;
import query.QueryData;

public final class RewardedAdWrapper {
    private final QueryData queryData;
    private final AdInfo adInfo;
    private final ScarRewardedAdHandler handler;

    public RewardedAdWrapper(Context context, QueryData queryData, AdInfo adInfo, d_2 config, ScarRewardedAdHandler handler) {
        this.queryData = queryData;
        this.adInfo = adInfo;
        this.handler = handler;
    }

    public void loadAd(Runnable onLoaded) {
        if (queryData == null) {
            handler.onAdFailedToLoad("No query data for placement " + adInfo.getPlacementId());
            return;
        }
        // Reports loaded at once. The SCAR wrapper waits for an asynchronous Google Mobile Ads
        // load.
        onLoaded.run();
        handler.onAdLoaded();
    }
}
