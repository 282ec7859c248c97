/*
 * Loads interstitial, banner and rewarded ads by wrapping each request and posting a load task
 * through Utils.post. The adapter owns one AdInfoCache keyed by placement id, and the constructor
 * hands that same cache to a CacheReader stored in the inherited field a, so both share it. Each
 * load method looks up the placement's entry, casts it to QueryData, and builds the matching
 * wrapper with the inherited field d and the caller's handler.
 */
package app.scar.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.i;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import cache.AdInfoCache;
import info.AdInfo;
import query.QueryData;
import reader.CacheReader;
import util.Utils;
import wrappers.BannerAdWrapper;
import wrappers.InterstitialAdWrapper;
import wrappers.RewardedAdWrapper;

public final class UnityScarAdapter extends i {
    private AdInfoCache adCache;

    public UnityScarAdapter(d_2 config) {
        super(config);
        this.adCache = new AdInfoCache();
        this.a = new CacheReader(this.adCache);
    }

    @Override
    public final void a(Context context, AdInfo adInfo, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        Utils.post(new InterstitialLoadTask(this, new InterstitialAdWrapper(context, (QueryData) this.adCache.get(adInfo.getPlacementId()), adInfo, this.d, scarInterstitialAdHandler), adInfo));
    }

    @Override
    public final void b(Context context, RelativeLayout relativeLayout, AdInfo adInfo, int i, int i2, ScarBannerAdHandler scarBannerAdHandler) {
        // Unlike the other two load tasks, the banner task gets only the wrapper, not the adapter
        // or the AdInfo.
        Utils.post(new BannerLoadTask(new BannerAdWrapper(context, (QueryData) this.adCache.get(adInfo.getPlacementId()), relativeLayout, adInfo, i, i2, this.d, scarBannerAdHandler)));
    }

    @Override
    public final void c(Context context, AdInfo adInfo, ScarRewardedAdHandler scarRewardedAdHandler) {
        Utils.post(new RewardedLoadTask(this, new RewardedAdWrapper(context, (QueryData) this.adCache.get(adInfo.getPlacementId()), adInfo, this.d, scarRewardedAdHandler), adInfo));
    }
}
