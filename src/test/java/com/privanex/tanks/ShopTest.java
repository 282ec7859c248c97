/*
 * Opens the weapons or skills grid from the level menu with a set number of coins and tries to buy
 * through its panel. It checks coins, levels and the saved preferences. skipTerms writes the
 * later-start state before each test. openGrid then starts the game, passes the title's Play, sets
 * the coins and taps the grid's button, and tap presses any control at its center.
 */
package com.privanex.tanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;

import org.andengine.entity.shape.RectangularShape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weapon and skills grids, opened from the level menu that the title screen's Play leads to. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Before
	public void skipTerms() {
		// Written before GamePlay.start so that the first start already skips the terms.
		RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE).edit()
				.putInt("launchCount", 1).putInt("termsState", 1).apply();
	}

	private static void tap(MainActivity activity, RectangularShape control) {
		GamePlay.tap(activity, control.getX() + control.getWidth() / 2, control.getY() + control.getHeight() / 2);
	}

	/** Starts the game with these coins and opens a grid from the level menu by its Weapons or Skills text. */
	private static MainActivity openGrid(int coins, boolean weapons) {
		MainActivity activity = GamePlay.start();
		GamePlay.playUntil(activity, "startScene", 3000);
		// lastAdTime is set to now before Play, and the level menu is then expected within 3 s.
		activity.lastAdTime = System.currentTimeMillis();
		tap(activity, activity.startScene.playButton);
		GamePlay.playUntil(activity, "coinsScene", 3000);
		// Set once the level menu shows, so the grid opened next displays this total.
		activity.coins = coins;
		tap(activity, weapons ? activity.coinsScene.weaponButton : activity.coinsScene.skillsButton);
		GamePlay.playUntil(activity, weapons ? "weaponScene" : "skillsScene", 1000);
		return activity;
	}

	@Test
	public void buyingAWeaponSlotTakesItsPriceRaisesItsLevelAndIsSavedAcrossARestart() {
		MainActivity activity = openGrid(1000, true);
		WeaponsScene grid = activity.weaponScene;
		assertEquals("1000", grid.totalText.getText().toString());
		tap(activity, grid.slot6);
		tap(activity, grid.yesButton);
		// Slot 6 costs 600: 1000 - 600 leaves 400, its level goes from 0 to 1 and it turns fully
		// opaque.
		assertEquals(400, activity.coins);
		assertEquals(1, activity.slot6Level);
		assertEquals("400", grid.totalText.getText().toString());
		assertEquals(1f, grid.slot6.getAlpha(), 0f);
		assertFalse(grid.panelBackground.isVisible());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertSame(activity.coinsScene, activity.mEngine.getScene());
		activity.finish();

		// The new activity loads the coins and the slot level saved by the purchase.
		MainActivity again = GamePlay.start();
		GamePlay.playUntil(again, "startScene", 3000);
		assertEquals(400, again.coins);
		assertEquals(1, again.slot6Level);
		assertEquals(1f, again.weaponScene.slot6.getAlpha(), 0f);
	}

	@Test
	public void yesWithoutEnoughCoinsChangesNothingAndShowsTheNotEnoughPanelUntilTouched() {
		MainActivity activity = openGrid(50, false);
		SkillsScene grid = activity.skillsScene;
		tap(activity, grid.tankButton3);
		tap(activity, grid.yesButton);
		// 50 coins are too few for this skill, so coins and level stay the same and the panel
		// replaces the yes button.
		assertEquals(50, activity.coins);
		assertEquals(0, activity.tankLevel3);
		assertTrue(grid.popupPanel.isVisible());
		assertFalse(grid.yesButton.isVisible());
		// the slots below the panel stay untouchable until the panel is touched
		GamePlay.tap(activity, grid.tankButton7.getX() + 60, 430);
		assertEquals(3, grid.selectedSlot);
		tap(activity, grid.popupPanel);
		assertFalse(grid.popupPanel.isVisible());
		GamePlay.tap(activity, grid.tankButton7.getX() + 60, 430);
		// Once the panel is touched away, the same point selects slot 7 and opens its frame.
		assertEquals(7, grid.selectedSlot);
		assertTrue(grid.popupFrame.isVisible());
	}

	@Test
	public void noClosesThePanelAndSlotsAreUntouchableWhileItIsOpenOrAtTheCap() {
		MainActivity activity = openGrid(1000, true);
		WeaponsScene grid = activity.weaponScene;
		tap(activity, grid.slot2);
		assertTrue(grid.panelBackground.isVisible());
		// Touching another slot while slot 2's panel is open leaves selectedIndex at 2.
		GamePlay.tap(activity, grid.slot7.getX() + 60, 430);
		assertEquals(2, grid.selectedIndex);
		tap(activity, grid.noButton);
		assertFalse(grid.panelBackground.isVisible());
		assertFalse(grid.yesButton.isVisible());
		assertEquals(1000, activity.coins);
		assertEquals(0, activity.slot2Level);
		// a slot at level 5 opens no panel
		activity.slot7Level = 5;
		GamePlay.tap(activity, grid.slot7.getX() + 60, 430);
		assertFalse(grid.panelBackground.isVisible());
		assertEquals(2, grid.selectedIndex);
	}

	@Test
	public void aSkillBoughtRaisesTheHealthThatTheNextRoundStartsWith() {
		MainActivity activity = openGrid(1000, false);
		assertEquals(100, activity.playerMaxHealth);
		SkillsScene grid = activity.skillsScene;
		tap(activity, grid.tankButton0);
		tap(activity, grid.yesButton);
		// The first tank skill costs 100 here, and the next round's health rises from 100 to 120.
		assertEquals(900, activity.coins);
		assertEquals(1, activity.tankLevel0);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tap(activity, activity.coinsScene.levelOneButton);
		GamePlay.playUntil(activity, "gameScene", 3000);
		assertEquals(120f, activity.playerHealth, 0f);
	}
}
