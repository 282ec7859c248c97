/*
 * Runs on a background thread to set up Firebase Remote Config. It stores the FirebaseRemoteConfig
 * instance on the activity, registers defaults taken from the activity's current fields, then
 * starts fetchAndActivate. The fetch result goes to RemoteConfigFetchListener. Defaults give a
 * value for any key the server does not supply. If an exception occurs before the fetch is
 * started, it is printed and no fetch begins.
 */
package com.privanex.tanks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

final class RemoteConfigThread extends Thread
{
   final MainActivity activity;

   RemoteConfigThread(MainActivity mainActivity)
   {
      activity = mainActivity;
   }

   @Override
   public final void run()
   {
      MainActivity ma = activity;

      try
      {
         // load remote config
         ma.remoteConfig = FirebaseRemoteConfig.getInstance();

         // set default remote config values
         Map<String, Object> config = new HashMap<>();
         config.put("max_ad_content_rating", "T");
         // Like the other numeric defaults, this is the activity's current value, so a key the
         // server leaves unset keeps the app's present setting.
         config.put("interstitial_period", ma.interstitialPeriod);
         config.put("show_ad_on_exit", "false");
         config.put("show_banner_for_children", "true");
         config.put("more_button_mode", ma.moreButtonMode);
         config.put("home_interstitial_button_mode", ma.homeInterstitialButtonMode);
         config.put("home_interstitial_offline_mode", ma.homeInterstitialOfflineMode);
         config.put("home_banner_offline_mode", ma.homeBannerOfflineMode);
         config.put("direct_button_mode", ma.directButtonMode);
         config.put("more_button_other_value", ma.moreButtonOtherValue);

         // setDefaultsAsync returns without waiting for the defaults to be stored; the fetch below
         // is started right after.
         ma.remoteConfig.setDefaultsAsync(config);

         // fetch latest values from the server
         ma.remoteConfig.fetchAndActivate()
               .b(new RemoteConfigFetchListener(this));
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }
}
