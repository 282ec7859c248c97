/*
 * Runs when the consent form closes and reads the status fresh from consentInformation. For any
 * other status nothing changes and consentState keeps its value. The value 1 it sets is one of the
 * two values that AdConfig.isReady accepts.
 */
package com.privanex.tanks;

final class ConsentFormDismissedCallback implements h1.c_2
{
   final MainActivity activity;

   ConsentFormDismissedCallback(MainActivity mainActivity)
   {
      activity = mainActivity;
   }

   @Override
   public final void a()
   {
      MainActivity ma = activity;

      // Acts only when consent.getConsentStatus() returns 3. The state is set and ads are set up before progress
      // and the result are saved.
      if (ma.consentInformation.getConsentStatus() == 3)
      {
         ma.consentState = 1;
         ma.setupAds();
         ma.saveProgress();
         ma.saveConsentResult("I accept");
      }
   }
}
