/*
 * Drives the title screen, options and level menu by tapping fixed screen points. It checks the
 * activity's fields, its SharedPreferences and the intents it starts. startTitle seeds the
 * preferences with a later-start state and a daily-bonus day counted from TODAY, then waits for
 * the title scene. Several tests finish the activity and start a new one, which reads what the
 * first one saved, so the order of steps within a test matters. back sends the back key and plays
 * one frame.
 */
package com.privanex.tanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;

import org.andengine.entity.sprite.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The title screen, its daily bonus and options, and the level menu, touched from the start. Native
 * graphics, so that the Fonts measure the text buttons for real (legacy Paint gives no height).
 */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	/**
	 * Read once when the class loads; tests give bonus days as TODAY, TODAY - 1 or TODAY - 2.
	 */
	private static final int TODAY = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE);
	}

	/** A later start (no terms dialog) with the given saved daily-bonus state, on the title screen. */
	private static MainActivity startTitle(int bonusDay, int streak) {
		// apply() updates the in-memory preferences at once, so the activity started next already
		// sees these values.
		prefs().edit().putInt("launchCount", 1).putInt("termsState", 1).putInt("dailyBonusDay", bonusDay)
				.putInt("dailyBonusStreak", streak).apply();
		MainActivity activity = GamePlay.start();
		GamePlay.playUntil(activity, "startScene", 3000);
		return activity;
	}

	private static void back(MainActivity activity) {
		// The key goes straight to onKeyDown, and the frame after it lets any posted scene change
		// run.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GamePlay.play(GamePlay.FRAME_MILLIS);
	}

	@Test
	public void claimingTheDailyBonusPaysStreakTimes30OnceADayAndIsSaved() {
		prefs().edit().putInt("coins", 10).apply();
		// A streak of 3 claimed yesterday pays 3 × 30 = 90, so 10 coins become 100.
		MainActivity activity = startTitle(TODAY - 1, 3);
		GamePlay.tap(activity, 795, 10);
		assertEquals(10 + 3 * 30, activity.coins);
		assertTrue(activity.dailyBonusSound.isPlaying());
		assertFalse(activity.startScene.dayText.isVisible());
		// A second tap on the same point pays nothing more.
		GamePlay.tap(activity, 795, 10);
		assertEquals(100, activity.coins);
		assertEquals(100, prefs().getInt("coins", 0));
		assertEquals(TODAY, prefs().getInt("dailyBonusDay", 0));
		activity.finish();

		// A fresh start on the same day brings the coins back from the preferences, and the day
		// text is not built at all.
		MainActivity again = GamePlay.start();
		GamePlay.playUntil(again, "startScene", 3000);
		assertEquals(100, again.coins);
		assertNull(again.startScene.dayText);
	}

	@Test
	public void theDailyBonusCoinIconPaysCoins() {
		prefs().edit().putInt("coins", 10).apply();
		MainActivity activity = startTitle(TODAY - 1, 2);
		Sprite icon = activity.startScene.pickupButton;
		// Taps the icon's center; a streak of 2 pays 60, so 10 coins become 70.
		GamePlay.tap(activity, icon.getX() + icon.getWidth() / 2, icon.getY() + icon.getHeight() / 2);
		assertEquals(70, activity.coins);
		assertEquals(70, prefs().getInt("coins", 0));
	}

	@Test
	public void theStreakGoesOnAfterADayAndRestartsAfterALongerGap() {
		MainActivity activity = startTitle(TODAY - 1, 4);
		// A last claim yesterday with a streak of 4 shows 4 × 30.
		assertEquals("120", activity.startScene.countText.getText().toString());
		activity.finish();
		// With the last claim two days back the streak restarts. The shown payout is 30, and after
		// the claim the saved streak is 2, one past the streak just paid.
		activity = startTitle(TODAY - 2, 4);
		assertEquals("30", activity.startScene.countText.getText().toString());
		GamePlay.tap(activity, activity.startScene.countText.getX() + 5, activity.startScene.countText.getY() + 5);
		assertEquals(30, activity.coins);
		assertEquals(2, prefs().getInt("dailyBonusStreak", 0));
	}

	@Test
	public void optionsShowTheTotalScoreAndTheSoundToggleSurvivesARestart() {
		prefs().edit().putInt("totalScore", 1234).apply();
		// The bonus is already claimed today, so only the options flow is under test.
		MainActivity activity = startTitle(TODAY, 1);
		// (600, 305) is the options button on the title screen; (400, 395) is the sound toggle in
		// options.
		GamePlay.tap(activity, 600, 305);
		assertSame(activity.optionsScene, activity.mEngine.getScene());
		assertEquals("1234", activity.optionsScene.scoreText.getText().toString());
		GamePlay.tap(activity, 400, 395);
		assertFalse(activity.soundEnabled);
		assertEquals("Sound off", activity.optionsScene.soundButton.getText().toString());
		back(activity);
		assertSame(activity.startScene, activity.mEngine.getScene());
		activity.finish();

		// Started without startTitle, so it loads the preferences left by the first activity,
		// sound off included.
		MainActivity again = GamePlay.start();
		GamePlay.playUntil(again, "startScene", 3000);
		assertFalse(again.soundEnabled);
		assertEquals("Sound off", again.optionsScene.soundButton.getText().toString());
	}

	@Test
	public void eachLinkButtonStartsAnIntentWithItsAddressAndTheOtherIconsSaveLogAndShowPrivacy() {
		MainActivity activity = startTitle(TODAY, 1);
		// The bottom row sits at y 450: x 30 and 85 open links, 140 saves, 195 shows privacy and
		// 300 is the more button.
		GamePlay.tap(activity, 30, 450);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.getString(R.string.facebook_page_url), intent.getDataString());
		GamePlay.tap(activity, 85, 450);
		assertEquals(activity.getString(R.string.instagram_url), shadowOf(activity).getNextStartedActivity().getDataString());

		// with the Facebook app installed, its own links by its version
		PackageInfo app = new PackageInfo();
		app.packageName = "com.facebook.katana";
		app.versionCode = 3002850;
		shadowOf(activity.getPackageManager()).installPackage(app);
		GamePlay.tap(activity, 30, 450);
		assertEquals("fb://facewebmodal/f?href=" + activity.getString(R.string.facebook_page_url),
				shadowOf(activity).getNextStartedActivity().getDataString());
		// Reinstalling at one below, 3002849, switches the link to the profile address, whereas
		// 3002850 gave the app's own scheme link.
		app.versionCode = 3002849;
		shadowOf(activity.getPackageManager()).installPackage(app);
		GamePlay.tap(activity, 30, 450);
		assertEquals(activity.getString(R.string.facebook_profile_url), shadowOf(activity).getNextStartedActivity().getDataString());

		activity.coins = 42;
		GamePlay.tap(activity, 140, 450);
		assertEquals(42, prefs().getInt("coins", 0));
		// Sets the analytics instance whose events list the test reads; the first element of the
		// last entry is the event name.
		activity.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
		GamePlay.tap(activity, 300, 450);
		assertEquals("more_button_clicked", activity.firebaseAnalytics.events.get(activity.firebaseAnalytics.events.size() - 1).first);
		GamePlay.tap(activity, 195, 450);
		// The privacy dialog appears only after some frames, so this polls for up to 300 of them,
		// about 4.8 s.
		for (int i = 0; i < 300 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			GamePlay.play(GamePlay.FRAME_MILLIS);
		}
		assertEquals(activity.getString(R.string.privacy_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void playOpensTheLevelMenuWhoseButtonsStartTheirLevels() {
		MainActivity activity = startTitle(TODAY, 1);
		// Set after the title shows, so the level menu's label reads this value.
		activity.coins = 77;
		GamePlay.tap(activity, 200, 305);
		assertSame(activity.coinsScene, activity.mEngine.getScene());
		assertEquals("77", activity.coinsScene.scoreLabel.getText().toString());
		for (int level = 1; level <= 3; level++) {
			// Level buttons sit at x 200, 400 and 600 on y 170, and back from each round returns
			// to the level menu.
			GamePlay.tap(activity, 200 * level, 170);
			assertEquals(level, activity.currentLevel);
			GamePlay.playUntil(activity, "gameScene", 3000);
			back(activity);
			assertSame(activity.coinsScene, activity.mEngine.getScene());
		}
		GamePlay.tap(activity, 150, 350);
		assertSame(activity.weaponScene, activity.mEngine.getScene());
		assertEquals(activity.getString(R.string.weapons_message), ShadowToast.getTextOfLatestToast());
		back(activity);
		// Cleared so that the toast count for the second visit starts from zero.
		ShadowToast.reset();
		GamePlay.tap(activity, 150, 350);
		assertEquals("the weapons hint shows once", 0, ShadowToast.shownToastCount());
		back(activity);
		GamePlay.tap(activity, 650, 350);
		assertSame(activity.skillsScene, activity.mEngine.getScene());
	}
}
