/*
 * Tests what a launch of the game shows before play. Each test starts MainActivity through
 * GamePlay and plays frames until the terms dialog or startScene appears. It then finishes the
 * activity and starts it again within the same test. The second launch is therefore judged on what
 * the first one stored in the PREFS shared preferences, such as termsState.
 */
package com.privanex.tanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Plays frames of FRAME_MILLIS until ShadowAlertDialog reports a dialog other than before, at
	 * most 400 of them, and returns the latest dialog even if it is still before; passing the old
	 * dialog makes a restart wait for a fresh one.
	 */
	private static AlertDialog playUntilDialog(AlertDialog before) {
		for (int i = 0; i < 400 && ShadowAlertDialog.getLatestAlertDialog() == before; i++) {
			GamePlay.play(GamePlay.FRAME_MILLIS);
		}
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void firstStartAsksForTheTermsAndAcceptingOpensTheTitleScreen() {
		MainActivity activity = GamePlay.start();
		AlertDialog terms = playUntilDialog(null);
		assertEquals(activity.getString(R.string.terms), shadowOf(terms).getTitle().toString());
		assertNotSame(activity.startScene, activity.mEngine.getScene());

		terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GamePlay.playUntil(activity, "startScene", 6000);
		assertSame(activity.startScene, activity.mEngine.getScene());
		// Accepting the terms stores termsState 1; the 0 default only applies when the key was
		// never written.
		assertEquals(1, RuntimeEnvironment.getApplication()
				.getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE).getInt("termsState", 0));

		activity.finish();
		MainActivity again = GamePlay.start();
		GamePlay.playUntil(again, "startScene", 6000);
		assertEquals("Play", again.startScene.playButton.getText().toString());
		assertEquals("Options", again.startScene.optionsButton.getText().toString());
	}

	@Test
	public void aStartAfterLeavingTheTermsUnansweredAsksForThemAgain() {
		MainActivity first = GamePlay.start();
		AlertDialog unanswered = playUntilDialog(null);
		first.finish();

		MainActivity second = GamePlay.start();
		// Skipping the first launch's dialog proves the second launch raised its own.
		AlertDialog terms = playUntilDialog(unanswered);
		assertEquals(second.getString(R.string.terms), shadowOf(terms).getTitle().toString());
		assertNotSame(second.startScene, second.mEngine.getScene());
	}

	@Test
	public void aLaterStartOpensTheTitleScreenAndKeepsTheCoins() {
		// These keys make this start a later one whose terms were already accepted.
		RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE).edit()
				.putInt("launchCount", 1).putInt("termsState", 1).apply();
		MainActivity first = GamePlay.start();
		GamePlay.playUntil(first, "startScene", 6000);
		first.coins = 345;
		first.saveProgress();
		first.finish();

		MainActivity second = GamePlay.start();
		GamePlay.playUntil(second, "startScene", 6000);
		assertSame(second.startScene, second.mEngine.getScene());
		// No dialog at all means the terms were not asked for again.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);
		assertEquals(345, second.coins);
	}
}
