// Stand-in for the Unity ads handler that hears how a SCAR interstitial ad load ends.
package com.unity3d.services.ads.gmascar.handlers;

public interface ScarInterstitialAdHandler {
    void onAdLoaded();

    void onAdFailedToLoad(String message);
}
