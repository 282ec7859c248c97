/*
 * Each test runs one round of level 1. startRound skips the terms, opens the level menu, stretches
 * the enemy spawn interval and taps the level 1 button. Tests then touch the HUD and the field,
 * set the activity's fields directly and play frames so the round can react. The fixed touch
 * points assume the 800 × 480 layout from which the button and slot numbers are built.
 */
package com.privanex.tanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A round: started from the level menu, driven, fired in, and lost. */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	private MainActivity a;

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE);
	}

	/** Level menu → level 1 button (200, 170) → the round; no enemies come unless a test spawns them. */
	@Before
	public void startRound() {
		prefs().edit().putInt("launchCount", 1).putInt("termsState", 1).apply();
		a = GamePlay.start();
		GamePlay.playUntil(a, "startScene", 6000);
		a.showMainMenu();
		a.enemySpawnInterval = 600000;
		GamePlay.tap(a, 200, 170);
		GamePlay.playUntil(a, "gameScene", 6000);
	}

	private void touch(int action, float x, float y) {
		// Sends one event without the frame that GamePlay.tap plays, so a touch down can be held
		// across later frames.
		a.mEngine.onTouchEvent(TouchEvent.obtain(x, y, action, 0, null));
	}

	/** Taps weapon slot button n (bottom right of the HUD) and holds fire on the field right of the tank. */
	private void holdFire(int slot) {
		// Slot n's center is at x 800 - 8 × 58 + 58n + 26 and y 480 - 82 + 26 = 424, so slot 1
		// gives x 420 and slot 7 gives x 768.
		GamePlay.tap(a, 800 - 8 * 58 + 58 * slot + 26, 480 - 82 + 26);
		touch(TouchEvent.ACTION_DOWN, 600, 240);
		GamePlay.play(GamePlay.FRAME_MILLIS);
	}

	@Test
	public void levelOneShowsTheGameSceneWithTheTankAndTheHud() {
		assertSame(a.gameScene, a.mEngine.getScene());
		assertSame(a.hud, a.camera.getHUD());
		assertTrue(a.playerTank.isVisible() && a.playerTank.getParent() == a.gameLayer);
		assertEquals(400, a.tankCenterX, 1);
		assertEquals(240, a.tankCenterY, 1);
		assertEquals("300", a.machineGunAmmoText.getText().toString());
		assertEquals("100", a.laserAmmoText.getText().toString());
		assertEquals(a.playerMaxHealth, a.playerHealth, 0);
	}

	@Test
	public void draggingTheJoystickMovesTheTankAndReleasingStopsIt() {
		touch(TouchEvent.ACTION_DOWN, 100, 380);
		touch(TouchEvent.ACTION_MOVE, 170, 380);
		GamePlay.play(400);
		float x = a.playerTank.getX();
		// The tank started at x 368, 32 left of its center at 400, matching y 208 against the
		// center at 240.
		assertTrue("moved right: " + x, x > 368 + 20);
		assertEquals(208, a.playerTank.getY(), 1);
		// the camera chases the tank, so the field's touches are the screen's plus the camera's offset
		assertTrue(a.camera.getXMin() > 0);
		// a drag far past the stick's edge points from its center to the finger: straight right
		touch(TouchEvent.ACTION_MOVE, 400, 380);
		// The drag is 300 right and 0 down, so the direction is the unit vector (1, 0).
		assertEquals(1, a.moveX, 0.001f);
		assertEquals(0, a.moveY, 0.001f);
		touch(TouchEvent.ACTION_UP, 170, 380);
		// 100 ms lets the tank come to rest; over the next 200 ms its x may move by at most 0.5.
		GamePlay.play(100);
		x = a.playerTank.getX();
		GamePlay.play(200);
		assertEquals(x, a.playerTank.getX(), 0.5f);
		touch(TouchEvent.ACTION_DOWN, 600, 240);
		// The field target is the screen point shifted by the camera's left edge; only the size of
		// the aim angle is checked.
		assertEquals(600 + a.camera.getXMin(), a.targetX, 0.01f);
		assertEquals(180, Math.abs(a.aimAngle), 1);
	}

	@Test
	public void holdingFireSpendsOneRoundAnIntervalAndStopsAtZero() {
		// Three rounds and a long interval allow one shot in the first 200 ms, which leaves 2.
		a.machineGunAmmo = 3;
		a.machineGunInterval = 600000;
		holdFire(1);
		GamePlay.play(200);
		assertEquals(2, a.machineGunAmmo);
		assertEquals("2", a.machineGunAmmoText.getText().toString());
		ProjectileSprite shot = (ProjectileSprite) a.projectileSprites.get(0);
		assertTrue("flies to the target right of the tank", shot.velocityX > 0);
		// With an interval of 0, 300 ms spends the last two rounds and firing stops at zero.
		a.machineGunInterval = 0;
		GamePlay.play(300);
		assertEquals(0, a.machineGunAmmo);
		assertEquals("0", a.machineGunAmmoText.getText().toString());
		assertFalse(a.firing);
	}

	@Test
	public void eachOtherWeaponTypeFiresItsSprite() {
		holdFire(2);
		// The shotgun puts shotgunPellets sprites up at once, and the rifle takes one round off
		// its full magazine.
		assertEquals(a.shotgunPellets, a.projectileSprites.size());
		holdFire(3);
		assertEquals(a.rifleMaxAmmo - 1, a.rifleAmmo);
		holdFire(4);
		assertEquals(1, a.movingSprites.size());
		holdFire(6);
		assertEquals(1, a.dustSprites.size());
		holdFire(7);
		assertEquals(1, a.blastSprites.size());
		assertEquals(1, a.cannons.size());
		assertEquals(600 - a.blastSize / 2, ((BlastSprite) a.blastSprites.get(0)).getX(), 0.01f);
		// the homing missile sets off from the tank and blows up at the target
		holdFire(5);
		assertEquals(5, a.weaponType);
		HomingMissile missile = (HomingMissile) a.homingMissiles.get(0);
		assertEquals(400, missile.getX() + a.missileWidth / 2, 10);
		touch(TouchEvent.ACTION_UP, 600, 240);
		// Allows up to 200 frames, about 3.2 s, for the missile to reach the target and explode.
		for (int i = 0; i < 200 && !a.homingMissiles.isEmpty(); i++) {
			GamePlay.play(GamePlay.FRAME_MILLIS);
		}
		assertTrue(a.homingMissiles.isEmpty());
		assertEquals(1, a.activeExplosions.size());
	}

	@Test
	public void pickingUpABonusAppliesItAndTheBoostWearsOff() {
		a.speedBoostDuration = 100;
		a.slowUpdateInterval = 50;
		// A type 1 bonus placed at (390, 230) lies on the tank's center, so one frame picks it up.
		// A boost of 100 checked every 50 wears off well within 400 ms.
		BonusItem bonus = new BonusItem(a, 390, 230, 1);
		a.gameLayer.attachChild(bonus);
		a.bonusItems.add(bonus);
		GamePlay.play(GamePlay.FRAME_MILLIS);
		assertEquals(a.boostedTankSpeed, a.tankSpeed, 0);
		assertTrue(a.bonusItems.isEmpty() && bonus.getParent() == null);
		GamePlay.play(400);
		assertEquals(4.0f, a.tankSpeed, 0);
		a.machineGunAmmo = 0;
		a.playerHealth = 10;
		a.applyUpgrade(2);
		a.applyUpgrade(0);
		assertEquals(a.machineGunMaxAmmo, a.machineGunAmmo);
		assertEquals(a.playerMaxHealth, a.playerHealth, 0);
	}

	@Test
	public void noHealthEndsTheRoundSavesAndShowsTheMenu() {
		a.score = 70;
		a.totalScore = 30;
		// Half damage leaves the tank showing; the full-health hit after it ends the round.
		a.damagePlayer(a.playerMaxHealth / 2);
		assertTrue(a.playerTank.isVisible());
		a.damagePlayer(a.playerMaxHealth);
		assertFalse(a.playerTank.isVisible());
		GamePlay.playUntil(a, "coinsScene", 6000);
		assertSame(a.coinsScene, a.mEngine.getScene());
		assertEquals(null, a.camera.getHUD());
		assertEquals(70, prefs().getInt("highScore", 0));
		// 70 becomes the high score, and 30 + 70 = 100 becomes the total.
		assertEquals(100, prefs().getInt("totalScore", 0));
	}

	@Test
	public void theRoundClockCountsDownPlusTimeRestartsItAndAtNoneTheRoundIsLost() {
		GamePlay.play(1100);
		// After 1.1 s the clock reads 59, and the +time tap adds 5, giving 64.
		assertEquals("59", a.roundClockText.getText().toString());
		CooldownSprite plusTime = (CooldownSprite) a.cooldownSprites.get(1);
		GamePlay.tap(a, plusTime.getX() + 5, plusTime.getY() + 5);
		assertEquals("64", a.roundClockText.getText().toString());
		a.score = 12;
		// A limit of 0.2 runs out almost at once, losing the round; the score of 12 is saved as
		// both the high score and the total.
		a.timeLimit = 0.2f;
		GamePlay.playUntil(a, "coinsScene", 2000);
		assertEquals(12, prefs().getInt("highScore", 0));
		assertEquals(12, prefs().getInt("totalScore", 0));
	}

	@Test
	public void theBackKeyDuringTheDeathExplosionEndsTheLostRoundAndTheNextRoundStartsWithoutIt() {
		a.score = 26;
		a.damagePlayer(a.playerMaxHealth);
		GamePlay.play(100);
		// Back during the death explosion goes straight to the level menu and saves the score.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertSame(a.coinsScene, a.mEngine.getScene());
		assertEquals(26, prefs().getInt("highScore", 0));
		assertEquals(26, prefs().getInt("totalScore", 0));
		GamePlay.tap(a, 200, 170);
		GamePlay.playUntil(a, "gameScene", 6000);
		// The next round starts with the explosion hidden, and 600 ms later it is still on the
		// game scene.
		assertFalse(a.playerExplosion.isVisible());
		GamePlay.play(600);
		assertSame(a.gameScene, a.mEngine.getScene());
	}
}
