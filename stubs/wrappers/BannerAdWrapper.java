// Stand-in for the SCAR banner ad wrapper: loads with its query data, places the banner at its size in
// its layout and tells its handler how it ended.
package wrappers;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import info.AdInfo;
import query.QueryData;

public final class BannerAdWrapper {
    private final Context context;
    private final QueryData queryData;
    private final RelativeLayout layout;
    private final AdInfo adInfo;
    private final int width;
    private final int height;
    private final ScarBannerAdHandler handler;

    public BannerAdWrapper(Context context, QueryData queryData, RelativeLayout layout, AdInfo adInfo, int width, int height, d_2 config, ScarBannerAdHandler handler) {
        this.context = context;
        this.queryData = queryData;
        this.layout = layout;
        this.adInfo = adInfo;
        this.width = width;
        this.height = height;
        this.handler = handler;
    }

    public void loadAd() {
        if (queryData == null) {
            handler.onAdFailedToLoad("No query data for placement " + adInfo.getPlacementId());
            return;
        }
        // Adds an empty View and reports loaded at once. The SCAR wrapper loads a Google Mobile
        // Ads banner asynchronously and reports later.
        layout.addView(new View(context), new RelativeLayout.LayoutParams(width, height));
        handler.onAdLoaded();
    }
}
