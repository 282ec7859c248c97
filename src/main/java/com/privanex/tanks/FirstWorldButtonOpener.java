/*
 * Opens gfx/firstworldbutton.png from the app assets and also serves as a callback for
 * MainActivity's ad setup. a() checks the consent information and either prepares the ads SDK and
 * chains further setup, or skips ad setup. The Unity load callbacks set unityAdsLoaded on success;
 * on failure they request an interstitial ad instead.
 */
package com.privanex.tanks;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class FirstWorldButtonOpener implements IInputStreamOpener, h1.f_2, IUnityAdsLoadListener
{
   final MainActivity activity;

   public FirstWorldButtonOpener(MainActivity mainActivity)
   {
      activity = mainActivity;
   }

   @Override
   public final InputStream open() throws IOException
   {
      return activity.getAssets().open("gfx/firstworldbutton.png");
   }

   @Override
   public void a()
   {
      MainActivity ma = activity;

      // The ads SDK is prepared only when consent.d() is true and consent.getConsentStatus() returns 2. Any other
      // case goes to skipAdsSetup.
      if (ma.consentInformation.d() && ma.consentInformation.getConsentStatus() == 2)
      {
         MainActivity.prepareAdsSdk(ma);
         // The ThirdWorldButtonOpener and CoinSceneSwitcher passed here are both bound to the same
         // activity as this opener.
         Z0.a_2.a(ma).c().b(new ThirdWorldButtonOpener(ma), new CoinSceneSwitcher(ma));
      }
      else
      {
         MainActivity.skipAdsSetup(ma);
      }
   }

   @Override
   public void onUnityAdsAdLoaded(String placementId)
   {
      activity.unityAdsLoaded = true;
   }

   @Override
   public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message)
   {
      // A failed Unity load leaves unityAdsLoaded unchanged and falls back to loading an
      // interstitial ad.
      activity.loadInterstitialAd();
   }
}
