// Stand-in for the Unity ads handler that hears how a SCAR rewarded ad load ends.
package com.unity3d.services.ads.gmascar.handlers;

public interface ScarRewardedAdHandler {
    void onAdLoaded();

    void onAdFailedToLoad(String message);
}
