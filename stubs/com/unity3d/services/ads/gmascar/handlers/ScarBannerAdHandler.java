// Stand-in for the Unity ads handler that hears how a SCAR banner ad load ends.
package com.unity3d.services.ads.gmascar.handlers;

public interface ScarBannerAdHandler {
    void onAdLoaded();

    void onAdFailedToLoad(String message);
}
