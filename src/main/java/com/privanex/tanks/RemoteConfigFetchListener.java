/*
 * Handles completion of the Remote Config fetch started by RemoteConfigThread and copies the
 * fetched values into MainActivity fields. Nothing is applied unless task.m() is true. The values
 * are then read in turn: ad rating, interstitial period, exit ad, button modes and the more-button
 * value. Some of them are also pushed into the current AdOverlayScene when one exists. Each
 * numeric read has its own try block, so a bad value leaves only that field at its old value. A
 * failing getString or getBoolean, however, reaches the outer catch and skips every later key.
 */
package com.privanex.tanks;

import g1.Task;

final class RemoteConfigFetchListener implements g1.d_2
{
   final RemoteConfigThread owner;

   RemoteConfigFetchListener(RemoteConfigThread t)
   {
      owner = t;
   }

   @Override
   public final void onComplete(Task task)
   {
      if (task.m())
      {
         try
         {
            MainActivity ma = owner.activity;

            // apply remote config
            String temp = ma.remoteConfig.getString("max_ad_content_rating");
            // The rating changes only while consentState is below 3. A value other than T, MA, PG
            // or G matches no case and leaves maxAdContentRating as it was.
            if (ma.consentState < 3)
            {
               switch (temp)
               {
                  case "T":
                     ma.maxAdContentRating = "T";
                     break;
                  case "MA":
                     ma.maxAdContentRating = "MA";
                     break;
                  case "PG":
                     ma.maxAdContentRating = "PG";
                     break;
                  case "G":
                     ma.maxAdContentRating = "G";
                     break;
               }
            }

            try
            {
               // The key is built from the current period; for example, a period of 60000 reads
               // interstitial_period_60000.
               long period = ma.remoteConfig.getLong("interstitial_period_" + Long.toString(ma.interstitialPeriod));
               // Only values from 1 to 300000 inclusive are accepted; 0, negative or larger values
               // keep the previous period.
               if (period > 0 && period <= 300000)
               {
                  ma.interstitialPeriod = period;
               }
            }
            catch (Exception e)
            {
            }

            boolean showAdForExit = ma.remoteConfig.getBoolean("show_ad_on_exit");
            // The overlay's ad view starts loading only when it is neither ready nor already
            // loading, so this call does not start a second load.
            if (showAdForExit)
            {
               MainActivity.showAdOnExit(ma);

               AdOverlayScene aos = ma.adOverlay;
               if (aos != null && !aos.isAdReady() && !aos.adView.isLoading())
               {
                  aos.adView.startLoading();
               }
            }

            ma.remoteConfig.getBoolean("show_banner_for_children");

            try
            {
               long value = ma.remoteConfig.getLong("more_button_mode");
               // The cast narrows the long to an int, so a value outside the int range wraps
               // instead of throwing.
               ma.moreButtonMode = (int)value;
            }
            catch (Exception e)
            {
            }

            try
            {
               long value = ma.remoteConfig.getLong("home_interstitial_button_mode");
               ma.homeInterstitialButtonMode = (int)value;

               AdOverlayScene aos = ma.adOverlay;
               // Without an overlay, only the field is updated.
               if (aos != null)
               {
                  aos.adView.setLayoutMode(ma.homeInterstitialButtonMode);
               }
            }
            catch (Exception e)
            {
            }

            try
            {
               long value = ma.remoteConfig.getLong("home_interstitial_offline_mode");
               ma.homeInterstitialOfflineMode = (int)value;

               AdOverlayScene aos = ma.adOverlay;
               if (aos != null)
               {
                  aos.adView.setActive(ma.homeInterstitialOfflineMode);
               }
            }
            catch (Exception e)
            {
            }

            try
            {
               ma.remoteConfig.getLong("home_banner_offline_mode");
            }
            catch (Exception e)
            {
            }

            try
            {
               long value = ma.remoteConfig.getLong("direct_button_mode");
               ma.directButtonMode = (int)value;
            }
            catch (Exception e)
            {
            }

            temp = ma.remoteConfig.getString("more_button_other_value");
            ma.moreButtonOtherValue = temp;
         }
         catch (Exception e)
         {
         }
      }
   }
}
