/*
 * Shows one rewarded ad on the UI thread, trying three sources in a fixed order: the preloaded
 * loadedAd, then a ready Unity video, then rewardedAd once rewardedReady is set. Only the first
 * source that is ready is used. After a show, adCounter goes back to 0 and lastAdTime takes the
 * current time. When no source is ready, nothing is shown and both values stay as they were.
 */
package com.privanex.tanks;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

final class AdShowRunnable implements Runnable
{
   final AdShowThread owner;

   AdShowRunnable(AdShowThread t)
   {
      owner = t;
   }

   @Override
   public final void run()
   {
      MainActivity ma = owner.activity;

      if (ma.loadedAd != null)
      {
         ma.loadedAd.e(ma.context, new CoinRewardListener(this));
         ma.adCounter = 0;
         ma.lastAdTime = System.currentTimeMillis();
      }
      else if (ma.unityVideoAdReady)
      {
         // show Unity Ad
         UnityAds.show(ma.context, "rewardedVideo", new UnityAdsShowOptions(), new AdShowListener(ma, 2));
         ma.adCounter = 0;
         ma.lastAdTime = System.currentTimeMillis();
      }
      else if (ma.rewardedAd != null && ma.rewardedReady)
      {
         MainActivity.showRewardedAd(ma);
         ma.adCounter = 0;
         ma.lastAdTime = System.currentTimeMillis();
      }
   }
}
