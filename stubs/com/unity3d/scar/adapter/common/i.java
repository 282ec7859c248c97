// Stand-in for the Unity SCAR adapter base class: keeps the configuration, the cache reader and the
// ads that have loaded, by placement id; the three loads are left to the adapter.
package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.HashMap;
import java.util.Map;

import info.AdInfo;
import query.QueryData;
import reader.CacheReader;

public abstract class i {
    protected CacheReader a;
    protected final d_2 d;
    public final Map<String, Object> loadedAds = new HashMap<>();

    public i(d_2 config) {
        this.d = config;
    }

    /** Stores the query data of a placement through the cache reader, for a later load. */
    public void storeQueryData(String placementId, QueryData queryData) {
        a.storeQueryData(placementId, queryData);
    }

    public abstract void a(Context context, AdInfo adInfo, ScarInterstitialAdHandler scarInterstitialAdHandler);

    public abstract void b(Context context, RelativeLayout relativeLayout, AdInfo adInfo, int i, int i2, ScarBannerAdHandler scarBannerAdHandler);

    public abstract void c(Context context, AdInfo adInfo, ScarRewardedAdHandler scarRewardedAdHandler);
}
