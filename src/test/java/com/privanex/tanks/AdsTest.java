/*
 * Drives MainActivity through GamePlay under Robolectric to check the consent flow, the ad
 * networks that consent starts, interstitial pacing, rewarded-video payment and remotely fetched
 * settings. Tests fix outcomes in advance through static flags on the ad and consent classes and
 * preset launch state in the app's SharedPreferences. They then advance the game frame by frame
 * and assert on activity fields, saved preferences and the AlertDialogs that Robolectric records.
 * Because those flags are static, they are put back after every test.
 */
package com.privanex.tanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.andengine.entity.shape.RectangularShape;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * Lists every static switch the tests change. A new switch must be reset here too, or it
	 * carries into later tests.
	 */
	@After
	public void resetStandIns() {
		callbacks.LoadResult.userAccepts = true;
		h1.ConsentInformation.failUpdate = false;
		com.yandex.mobile.ads.common.MobileAds.failLoads = false;
		com.unity3d.ads.UnityAds.failLoads = false;
		F0.b_2.failLoads = false;
		x0.a_2.failLoads = false;
		FirebaseRemoteConfig.serverValues.clear();
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * Checks done before each frame and stops as soon as it holds, so it plays at most maxMillis /
	 * FRAME_MILLIS frames rounded up, and none if done already holds. The final assertion
	 * evaluates done once more.
	 */
	private static void playUntil(BooleanSupplier done, long maxMillis) {
		for (long t = 0; t < maxMillis && !done.getAsBoolean(); t += GamePlay.FRAME_MILLIS) {
			GamePlay.play(GamePlay.FRAME_MILLIS);
		}
		assertTrue("not reached in " + maxMillis + " ms", done.getAsBoolean());
	}

	/**
	 * Presets the launch count and terms state so that start reaches startScene with no dialog
	 * clicked, unlike firstStartAnsweringConsent. consentState comes from the caller: 1 in most
	 * tests, 0 where remote values are checked.
	 */
	private static MainActivity laterStart(int consentState) {
		prefs().edit().putInt("launchCount", 1).putInt("termsState", 1).putInt("consentState", consentState).apply();
		MainActivity activity = GamePlay.start();
		GamePlay.playUntil(activity, "startScene", 3000);
		return activity;
	}

	private static void tapOn(MainActivity activity, RectangularShape shape) {
		// Taps the shape's centre: its top-left corner plus half its width and height.
		GamePlay.tap(activity, shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
	}

	/**
	 * ShadowAlertDialog keeps returning the most recent dialog, so a follow-up is detected by
	 * waiting until that differs from before. Passing null waits for the test's first dialog.
	 */
	private static AlertDialog nextDialog(AlertDialog before) {
		playUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before, 8000);
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** First start: accept the terms, answer the consent form, play until the answer is handled. */
	private static MainActivity firstStartAnsweringConsent(boolean accept) {
		// Set before start, because the consent answer is taken when the form comes up during
		// start.
		callbacks.LoadResult.userAccepts = accept;
		MainActivity activity = GamePlay.start();
		nextDialog(null).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GamePlay.playUntil(activity, "startScene", 6000);
		// The extra 500 ms lets the consent answer's effects finish after startScene appears.
		GamePlay.play(500);
		return activity;
	}

	@Test
	public void consentObtainedSetsUpTheAdNetworksAndStartsAnalytics() {
		MainActivity activity = firstStartAnsweringConsent(true);
		// Ads load asynchronously after consent, so all four results are awaited rather than
		// checked at once.
		playUntil(() -> activity.yandexInterstitialAd != null && activity.interstitialAd != null
				&& activity.loadedAd != null && activity.unityAdsLoaded, 2000);
		assertTrue(activity.unityAdsInitialized);
		assertNotNull(activity.firebaseAnalytics);
		assertEquals(1, prefs().getInt("consentState", 0));
	}

	@Test
	public void consentRefusedStartsNeitherAdsNorAnalytics() {
		MainActivity activity = firstStartAnsweringConsent(false);
		GamePlay.play(500);
		// With consent refused, consentState stays 0 and no ad or analytics object is created.
		assertEquals(0, activity.consentState);
		assertFalse(activity.unityAdsInitialized);
		assertNull(activity.yandexInterstitialAd);
		assertNull(activity.interstitialAd);
		assertNull(activity.firebaseAnalytics);
	}

	@Test
	public void aConsentStepThatFailedIsAskedAgainAtTheNextStart() {
		// failUpdate makes the consent step fail even though the user accepts, so consentState
		// stays 0 and nothing is saved.
		h1.ConsentInformation.failUpdate = true;
		MainActivity first = firstStartAnsweringConsent(true);
		assertEquals(0, first.consentState);
		first.finish();

		h1.ConsentInformation.failUpdate = false;
		// No dialog is clicked on this second start and userAccepts is still true. The retried
		// consent step ends with state 1 both in the activity and in preferences.
		MainActivity second = GamePlay.start();
		playUntil(() -> second.consentState == 1 && second.firebaseAnalytics != null, 3000);
		assertEquals(1, prefs().getInt("consentState", 0));
	}

	@Test
	public void anInterstitialShowsOnPlayOnlyAfterItsPeriodAndTheMenuFollows() {
		MainActivity activity = laterStart(1);
		playUntil(() -> activity.yandexInterstitialAd != null && activity.interstitialAd != null, 2000);
		// The first play tap shows an interstitial on the way to coinsScene, stamping lastAdTime
		// and using up the Yandex ad.
		tapOn(activity, activity.startScene.playButton);
		GamePlay.playUntil(activity, "coinsScene", 2000);
		long shownAt = activity.lastAdTime;
		assertTrue(shownAt > 0);
		assertNull("the Yandex interstitial was shown and spent", activity.yandexInterstitialAd);

		// Back returns to the start scene. Playing again at once reaches coinsScene within the tap
		// itself, with lastAdTime unchanged and the other interstitial still loaded, because the
		// period has not passed.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tapOn(activity, activity.startScene.playButton);
		assertEquals("coinsScene", activity.currentSceneName);
		assertEquals(shownAt, activity.lastAdTime);
		assertNotNull("too soon: no interstitial", activity.interstitialAd);

		// Shrinking the period to 50 ms and then playing 100 ms makes the next play tap due for an
		// interstitial. Its time is also saved to preferences.
		activity.interstitialPeriod = 50;
		GamePlay.play(100);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tapOn(activity, activity.startScene.playButton);
		GamePlay.playUntil(activity, "coinsScene", 2000);
		assertTrue(activity.lastAdTime > shownAt);
		assertEquals(activity.lastAdTime, prefs().getLong("lastAdTime", 0));
	}

	@Test
	public void aCompletedRewardedVideoPaysTheRewardOnceAndSavesIt() {
		MainActivity activity = laterStart(1);
		playUntil(() -> activity.loadedAd != null, 2000);
		tapOn(activity, activity.startScene.playButton);
		GamePlay.playUntil(activity, "coinsScene", 2000);
		// watchVideoButton at y 335 is the offer on screen; y 5000 puts it off screen.
		playUntil(() -> activity.coinsScene.watchVideoButton.getY() == 335, 1000);
		int coins = activity.coins;
		tapOn(activity, activity.coinsScene.watchVideoButton);
		// After 300 ms the reward has been paid once: coins rise by exactly videoAdReward, and the
		// same total is saved and shown in the label.
		GamePlay.play(300);
		assertEquals(coins + activity.videoAdReward, activity.coins);
		assertEquals(activity.coins, prefs().getInt("coins", 0));
		assertEquals(Integer.toString(activity.coins), activity.coinsScene.scoreLabel.getText().toString());
	}

	@Test
	public void noLoadedVideoHidesTheOffer() {
		// Every video source fails to load, so the offer stays off screen.
		com.yandex.mobile.ads.common.MobileAds.failLoads = true;
		com.unity3d.ads.UnityAds.failLoads = true;
		F0.b_2.failLoads = true;
		x0.a_2.failLoads = true;
		MainActivity activity = laterStart(1);
		GamePlay.play(300);
		tapOn(activity, activity.startScene.playButton);
		assertEquals("coinsScene", activity.currentSceneName);
		playUntil(() -> activity.coinsScene.watchVideoButton.getY() == 5000, 1000);
		int coins = activity.coins;
		// A tap at a fixed screen point pays nothing while the button sits at y 5000.
		GamePlay.tap(activity, 400, 390);
		GamePlay.play(200);
		assertEquals(coins, activity.coins);
	}

	@Test
	public void withYandexAndGoogleFailingUnityServesBothAdsAndTheOfferWaitsItsInterval() {
		// Only Unity loads, so it serves both the interstitial on play and the rewarded video.
		com.yandex.mobile.ads.common.MobileAds.failLoads = true;
		F0.b_2.failLoads = true;
		x0.a_2.failLoads = true;
		MainActivity activity = laterStart(1);
		playUntil(() -> activity.unityAdsLoaded && activity.unityVideoAdReady, 2000);
		tapOn(activity, activity.startScene.playButton);
		GamePlay.playUntil(activity, "coinsScene", 2000);
		assertTrue(activity.lastAdTime > 0);
		playUntil(() -> activity.coinsScene.watchVideoButton.getY() == 335, 1000);
		int coins = activity.coins;
		tapOn(activity, activity.coinsScene.watchVideoButton);
		// After paying, the button moves off screen again, and the saved coins include the reward.
		playUntil(() -> activity.coinsScene.watchVideoButton.getY() == 5000, 1000);
		assertEquals(coins + activity.videoAdReward, prefs().getInt("coins", 0));
	}

	private static void clickText(AlertDialog dialog, String text) {
		View found = find(dialog.getWindow().getDecorView(), text);
		assertNotNull(text + " not shown", found);
		found.performClick();
	}

	/**
	 * Depth-first search, in child order, for the first TextView whose trimmed text equals text.
	 * Returns null when nothing matches, which clickText turns into a failed assertion.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void withdrawingConsentInThePrivacyDialogIsSavedAndGivingItAgainAsksAgain() {
		MainActivity activity = laterStart(1);
		// tapButton opens the privacy dialog, which shows the current consent status.
		tapOn(activity, activity.tapButton);
		AlertDialog privacy = nextDialog(null);
		assertNotNull(find(privacy.getWindow().getDecorView(), "Consent status: personalized ads"));
		clickText(privacy, "Withdraw Consent");
		AlertDialog confirm = nextDialog(privacy);
		assertNotNull(find(confirm.getWindow().getDecorView(), "The change to your consent applies from the next start."));
		// Confirming the withdrawal saves consentState 2 and stores the url_first string as
		// consentResult.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		playUntil(() -> prefs().getInt("consentState", 0) == 2, 1000);
		assertEquals(activity.getString(R.string.url_first), prefs().getString("consentResult", ""));

		tapOn(activity, activity.tapButton);
		// The confirm dialog is passed in, so the wait ends only on a newer dialog.
		privacy = nextDialog(confirm);
		clickText(privacy, "Give Consent");
		// Giving consent again shows one more dialog, and accepting it leads to consentState 1
		// being saved within 3000 ms.
		nextDialog(privacy).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		playUntil(() -> prefs().getInt("consentState", 0) == 1, 3000);
	}

	/**
	 * Server values are placed before start. directButtonMode reaching 2 then signals that the
	 * fetched values have been applied.
	 */
	private static MainActivity startWithServerValues(Object period, String rating) {
		FirebaseRemoteConfig.serverValues.put("interstitial_period_60000", period);
		FirebaseRemoteConfig.serverValues.put("max_ad_content_rating", rating);
		FirebaseRemoteConfig.serverValues.put("direct_button_mode", 2);
		MainActivity activity = laterStart(0);
		playUntil(() -> activity.directButtonMode == 2, 2000);
		return activity;
	}

	@Test
	public void fetchedRemoteValuesApplyOnlyWithinTheirBounds() {
		// 20000 and MA fall within the accepted ranges, so both are taken as fetched.
		MainActivity inside = startWithServerValues(20000, "MA");
		assertEquals(20000, inside.interstitialPeriod);
		assertEquals("MA", inside.maxAdContentRating);
		inside.finish();

		// 300001 and X are rejected, which leaves the period at 60000 and the rating at T.
		MainActivity outside = startWithServerValues(300001, "X");
		assertEquals(60000, outside.interstitialPeriod);
		assertEquals("T", outside.maxAdContentRating);
	}
}
