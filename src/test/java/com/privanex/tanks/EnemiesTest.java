/*
 * Plays level 1 rounds under Robolectric to check how each enemy kind moves, fights, dies and
 * returns to its pool. round() pushes timed spawns far off. Each test then puts exactly the
 * enemies it needs on the field with spawn(), which copies the placement in spawnEnemy, and
 * advances frames through GamePlay. Assertions read the activity's enemy and shot lists, the
 * player's health, and the score and coins. They also obtain from a pool again to show that a
 * removed enemy comes back as the same object, reset.
 */
package com.privanex.tanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.pool.GenericPool;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The enemies in a round of level 1, started from the level menu; survive mode's own spawns are held back. */
@RunWith(RobolectricTestRunner.class)
public class EnemiesTest {
	/**
	 * The activity of the current round, set by round() and read by spawn and distance.
	 */
	private MainActivity a;

	private MainActivity round() {
		// Presets the launch count and terms state so that start reaches startScene without a
		// dialog.
		RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE).edit()
				.putInt("launchCount", 1).putInt("termsState", 1).apply();
		a = GamePlay.start();
		GamePlay.playUntil(a, "startScene", 6000);
		a.startLevel(1);
		GamePlay.playUntil(a, "gameScene", 6000);
		// No timed spawn falls due within a test, so only spawnEnemy and spawn add enemies.
		a.enemySpawnInterval = Long.MAX_VALUE / 4;
		return a;
	}

	/** Obtains a kind from its pool and puts it on the field, dx/dy from the tank's centre, as spawnEnemy does. */
	private Bomb spawn(GenericPool pool, float dx, float dy) {
		Bomb e = (Bomb) pool.obtainPoolItem();
		float cx = a.tankCenterX + dx, cy = a.tankCenterY + dy;
		// A sprite's position is its top-left corner, so half the size is subtracted. The physics
		// body gets the same centre divided by 32, so a centre at x 640 becomes 20.
		e.setPosition(cx - e.width / 2, cy - e.height / 2);
		e.body.setTransform(cx / 32f, cy / 32f, 0);
		a.bombs.add(e);
		return e;
	}

	private float distance(Bomb e) {
		// Distance from the enemy's centre to the tank's centre.
		return (float) Math.hypot(e.getX() + e.width / 2 - a.tankCenterX, e.getY() + e.height / 2 - a.tankCenterY);
	}

	private static void playUntil(BooleanSupplier done, long maxMillis) {
		// Plays FRAME_MILLIS frames until done holds or maxMillis has passed, then asserts done.
		for (long t = 0; t < maxMillis && !done.getAsBoolean(); t += GamePlay.FRAME_MILLIS) {
			GamePlay.play(GamePlay.FRAME_MILLIS);
		}
		assertTrue("not reached in " + maxMillis + " ms", done.getAsBoolean());
	}

	@Test
	public void spawnedEnemiesDriveInTowardTheTank() {
		round();
		for (int i = 0; i < 6; i++) {
			a.spawnEnemy();
		}
		ArrayList<Bomb> spawned = new ArrayList<>(a.bombs);
		float[] before = new float[spawned.size()];
		for (int i = 0; i < before.length; i++) {
			Bomb e = spawned.get(i);
			// Each spawned enemy starts wholly outside the 800 by 480 field, allowing one pixel of
			// slack at each edge.
			assertTrue(e.getX() + e.width <= 1 || e.getX() >= 799 || e.getY() + e.height <= 1 || e.getY() >= 479);
			before[i] = distance(e);
		}
		GamePlay.play(800);
		for (int i = 0; i < before.length; i++) {
			// a homing one that reached the tank has blown up
			if (a.bombs.contains(spawned.get(i))) {
				// Survivors must have closed in by more than 20 px in 800 ms. The class name in
				// the message identifies the kind that failed.
				assertTrue(spawned.get(i).getClass().getSimpleName(), distance(spawned.get(i)) < before[i] - 20);
			}
		}
	}

	@Test
	public void shotsLowerHealthAndKillPayingScoreAndCoinsThenThePoolGivesItBackReset() {
		round();
		Bomb tank = spawn(a.tankPool0, 200, -100);
		int score = a.score, coins = a.coins;
		float[] lowest = { tank.maxHealth };
		// Touching down on the tank and then moving the touch to its centre every frame keeps the
		// fire aimed at it while it moves.
		a.mEngine.onTouchEvent(TouchEvent.obtain(tank.getX(), tank.getY(), TouchEvent.ACTION_DOWN, 0, null));
		playUntil(() -> {
			// lowest records health only while it is above 0. A final value strictly between 0 and
			// the maximum therefore proves the tank took more than one hit before dying.
			if (tank.health > 0) {
				lowest[0] = Math.min(lowest[0], tank.health);
			}
			a.mEngine.onTouchEvent(TouchEvent.obtain(tank.getX() + tank.width / 2, tank.getY() + tank.height / 2,
					TouchEvent.ACTION_MOVE, 0, null));
			return !a.bombs.contains(tank);
		}, 4000);
		// Lifting the touch ends the firing.
		a.mEngine.onTouchEvent(TouchEvent.obtain(10, 10, TouchEvent.ACTION_UP, 0, null));
		assertTrue(lowest[0] > 0 && lowest[0] < tank.maxHealth);
		// This kind pays 10 score and 10 coins.
		assertEquals(score + 10, a.score);
		assertEquals(coins + 10, a.coins);
		assertFalse(tank.isVisible());
		// The pool hands back the same object, restored to full health, visible, updating and
		// ready.
		assertSame(tank, a.tankPool0.obtainPoolItem());
		assertEquals(tank.maxHealth, tank.health, 0);
		assertTrue(tank.isVisible() && !tank.isIgnoreUpdate() && tank.ready);
	}

	@Test
	public void aContactEnemyHitsThePlayerOnceForItsDamage() {
		round();
		// A contact enemy placed 70 px to the right reaches the tank within 2000 ms.
		Bomb tank = spawn(a.typedSpritePool1, 70, 0);
		float health = a.playerHealth;
		playUntil(() -> a.playerHealth < health, 2000);
		// Health falls by exactly one hit's damage, and ready is cleared afterwards.
		assertEquals(health - tank.damage, a.playerHealth, 0);
		assertFalse(tank.ready);
	}

	@Test
	public void enemyShotsLeaveTheFieldWhenExpiredOffTheMapOrOnAHit() {
		round();
		float health = a.playerHealth;
		Projectile old = MainActivity.obtainProjectile(a);
		a.projectiles.add(old);
		old.setPosition(100, 100);
		// One millisecond past projectileLifetime, so the shot is already expired on the first
		// frame.
		old.spawnTime = a.currentTime - a.projectileLifetime - 1;
		Bullet away = MainActivity.createBullet(a);
		a.bullets.add(away);
		// At x -30 the bullet is off the map.
		away.setPosition(-30, 100);
		away.spawnTime = a.currentTime;
		Projectile hit = MainActivity.obtainProjectile(a);
		a.projectiles.add(hit);
		hit.setPosition(a.tankCenterX, a.tankCenterY);
		hit.spawnTime = a.currentTime;
		// Only this shot sits on the tank, so health drops by exactly its 7.
		hit.damage = 7;
		GamePlay.play(200);
		assertTrue(a.projectiles.isEmpty() && a.bullets.isEmpty());
		assertFalse(old.isVisible() || away.isVisible() || hit.isVisible());
		assertEquals(health - 7, a.playerHealth, 0);
	}

	@Test
	public void aTurretStopsInRangeAndAimsItsBulletAtTheTankNotAtTheTouchedTarget() {
		round();
		// The touched target is set near the top-right corner to show that the turret ignores it.
		a.targetX = 780;
		a.targetY = 20;
		Bomb turret = spawn(a.entityPool0, 150, 0);
		float health = a.playerHealth;
		playUntil(() -> !a.bullets.isEmpty(), 1000);
		Bullet bullet = (Bullet) a.bullets.get(0);
		// The tank lies 150 px to the turret's left, so a bullet aimed at it moves with negative
		// x.
		assertTrue(bullet.velocityX < 0);
		// A linear speed of about 0 shows that the turret stopped once in range.
		assertEquals(0, turret.body.getLinearVelocity().len(), 0.01);
		playUntil(() -> a.playerHealth < health, 2000);
		assertEquals(health - turret.damage, a.playerHealth, 0);
		assertFalse(a.bullets.contains(bullet));
	}

	@Test
	public void anAimingEnemyLaunchesAKamikazeThatBlowsUpOnTheTankForItsLaunchersDamage() {
		round();
		Bomb launcher = spawn(a.spritePool21, 150, 0);
		float health = a.playerHealth;
		playUntil(() -> !a.kamikazeBombs.isEmpty(), 1000);
		KamikazeBomb kamikaze = (KamikazeBomb) a.kamikazeBombs.get(0);
		GamePlay.play(150);
		// 150 ms after launch the kamikaze is also in bombs.
		assertTrue(a.bombs.contains(kamikaze));
		playUntil(() -> a.playerHealth < health, 3000);
		// The blast costs the launcher's damage, after which the kamikaze has left both lists and
		// is hidden.
		assertEquals(health - launcher.damage, a.playerHealth, 0);
		assertFalse(a.kamikazeBombs.contains(kamikaze) || a.bombs.contains(kamikaze) || kamikaze.isVisible());
	}

	@Test
	public void aHomingEnemyBlowsUpOnTheTankDamagingItAndPaysScoreButNoCoins() {
		round();
		Bomb homing = spawn(a.multiTypeEntityPool0, 160, 0);
		// spawn adds only to bombs, so obtaining or placing this kind is what puts it in
		// homingEnemies.
		assertTrue(a.homingEnemies.contains(homing));
		float health = a.playerHealth;
		int score = a.score, coins = a.coins;
		playUntil(() -> !a.homingEnemies.contains(homing), 2000);
		assertEquals(health - homing.damage, a.playerHealth, 0);
		// This blast pays 30 score and no coins.
		assertEquals(score + 30, a.score);
		assertEquals(coins, a.coins);
		assertFalse(a.bombs.contains(homing));
		assertSame(homing, a.multiTypeEntityPool0.obtainPoolItem());
		// Obtained again from its pool, it is the same object and is registered as homing once
		// more.
		assertTrue(a.homingEnemies.contains(homing));
	}

	@Test
	public void splittersSplitIntoTwoAPhaseLowerWhileSpawnsAndPhasesRemain() {
		round();
		GreenTank parent = (GreenTank) spawn(a.vehiclePool0, 200, 0);
		float x = parent.getX(), y = parent.getY();
		// Health 0 before explode makes the explosion count as a kill that splits.
		parent.health = 0;
		parent.explode();
		assertFalse(a.bombs.contains(parent));
		// Only the two children remain, each one phase lower, at 0.
		assertEquals(2, a.bombs.size());
		GreenTank child = (GreenTank) a.bombs.get(0);
		assertEquals(0, child.phase);
		GamePlay.play(100);
		// 100 ms later the child's centre is still within 50 px of the parent's top-left corner.
		assertTrue(Math.hypot(child.getX() + child.width / 2 - x, child.getY() + child.height / 2 - y) < 50);
		child.explode();
		// The phase-0 child leaves no children, and its sibling remains.
		assertEquals(1, a.bombs.size());

		a.remainingSpawns = 0;
		// With no spawns left, the new splitter's explosion adds no children: one is added and one
		// removed, so the count stays 1.
		spawn(a.vehiclePool0, -200, 0).explode();
		assertEquals(1, a.bombs.size());

		a.remainingSpawns = 30;
		int coins = a.coins;
		// A phase-0 splitter killed while spawns remain pays 30 coins and adds no children.
		SplittingSprite last = (SplittingSprite) spawn(a.spritePool40, 0, 200);
		last.phase = 0;
		last.health = 0;
		last.explode();
		assertEquals(coins + 30, a.coins);
		assertEquals(1, a.bombs.size());
	}

	@Test
	public void theNextRoundStartsWithTheLastRoundsEnemiesBackInTheirPools() {
		round();
		Bomb tank = spawn(a.tankPool0, 100, 0);
		spawn(a.spritePool21, -150, 0);
		GamePlay.play(1000);
		int coins = a.coins;
		// Damage this large ends the round, which moves on to coinsScene.
		a.damagePlayer(10000);
		playUntil(() -> "coinsScene".equals(a.currentSceneName), 3000);
		a.startLevel(1);
		GamePlay.playUntil(a, "gameScene", 6000);
		// The restart returns the old enemies to their pools and empties the lists. Coins are kept
		// and the score is reset to 0.
		assertTrue(a.bombs.isEmpty() && a.kamikazeBombs.isEmpty());
		assertEquals(coins, a.coins);
		assertEquals(0, a.score);
		assertSame(tank, a.tankPool0.obtainPoolItem());
	}

	@Test
	public void aLeftoverKamikazeClearedAtTheNextStartDoesNotHurtTheTank() {
		round();
		// A kamikaze placed 40 px away with damage 100, so any hit would show in the health.
		spawn(a.mixedEntityPool1, 40, 0).damage = 100;
		// Back leaves the round before the kamikaze can reach the tank.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.startLevel(1);
		GamePlay.playUntil(a, "gameScene", 6000);
		GamePlay.play(500);
		// Still in gameScene after 500 ms, with full health and no player explosion: the leftover
		// was cleared without hitting.
		assertSame(a.gameScene, a.mEngine.getScene());
		assertEquals(a.playerMaxHealth, a.playerHealth, 0);
		assertFalse(a.playerExplosion.isVisible());
	}
}
