/*
 * Each test starts the game with a loopback HTTP server acting as the ad server and points the
 * overlay's ad view at it. It makes the ad loads fail and waits until the promo is ready in the
 * requested offline mode. Tests then show the overlay by the back key or by showAdThenStart, tap
 * its points, and read the last analytics event and the next started intent. Server, image and
 * activity belong to one test, and tearDown puts the changed flags back and stops the server.
 */
package com.privanex.tanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The promo overlay as the game shows it: its online ad comes from a local ad server once a Google ad
 * fails to load, and the back key on the title screen or Play in the level flow shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class PromoTest {
	/**
	 * The offline promo must pick one of these; the online promo uses the single package the
	 * server lists.
	 */
	private static final List<String> OTHER_GAMES = Arrays.asList("com.examplestudio.racing",
			"com.examplestudio.puzzle", "com.examplestudio.farm");

	private HttpServer server;
	private byte[] image;
	private MainActivity activity;

	@After
	public void tearDown() {
		// Resets the two flags the tests change, whatever the test's outcome.
		x0.a_2.failLoads = false;
		callbacks.LoadResult.userAccepts = true;
		if (server != null) {
			server.stop(0);
		}
	}

	/** Starts the game past the terms, with the ad server on this machine and the promo ready. */
	private void startWithPromoReady(int consentState, int offlineMode, int buttonMode) throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE).edit()
				.putInt("launchCount", 1).putInt("termsState", 1).putInt("consentState", consentState).apply();
		// Port 0 lets the system choose a free port, which is read back when the ad view's address
		// is built.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// The handler reads image at request time. The field is filled after start and before
			// loadBannerAd, so every request sees the bytes.
			byte[] body = path.equals("/packages.txt") ? "com.examplestudio.online\n".getBytes("UTF-8")
					: path.equals("/com.examplestudio.online_hor.png") ? image : null;
			// Unknown paths get 404 with -1, which means no body; known paths send their byte
			// count.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) {
					out.write(body);
				}
			}
		});
		server.start();
		activity = GamePlay.start();
		try (InputStream in = activity.getAssets().open("gfx/home_interstitial/panel.png")) {
			image = in.readAllBytes();
		}
		// remote config takes these as its defaults and hands them to the layer
		activity.homeInterstitialOfflineMode = offlineMode;
		activity.homeInterstitialButtonMode = buttonMode;
		GamePlay.playUntil(activity, "startScene", 3000);
		activity.adOverlay.adView.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		x0.a_2.failLoads = true;
		activity.loadBannerAd();
		// Waits until the ad is ready and the ad view's active state matches the mode: offline
		// mode 1 waits for active, 0 waits for inactive.
		playWhile(() -> !activity.adOverlay.isAdReady() || activity.adOverlay.adView.isActive() != (offlineMode != 0));
		assertTrue(activity.adOverlay.isAdReady());
	}

	private static void playWhile(BooleanSupplier condition) {
		// Plays at most 300 frames, about 4.8 s, then stops silently and leaves the check to the
		// caller.
		for (int i = 0; i < 300 && condition.getAsBoolean(); i++) {
			GamePlay.play(GamePlay.FRAME_MILLIS);
		}
	}

	/** The back key on the title screen when remote config asks for the promo on exit. */
	private void leaveTheTitleScreen() {
		// Called before the key so that the back press shows the promo instead of leaving. The
		// asserts run with no frames played, so onKeyDown switches the scene itself.
		MainActivity.showAdOnExit(activity);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("promoScene", activity.currentSceneName);
		assertSame(activity.adOverlay, activity.mEngine.getScene());
		// 600 ms lets the overlay settle before its panel position is checked.
		GamePlay.play(600);
	}

	private Pair<String, Bundle> lastEvent() {
		List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).events;
		return events.get(events.size() - 1);
	}

	private String lastEvent(String name) {
		assertEquals(name, lastEvent().first);
		// The name check comes first; the event's "value" string is then returned.
		return lastEvent().second.getString("value");
	}

	@Test
	public void theOfflinePromoShowsAnotherGameAndNextShowsADifferentOne() throws Exception {
		startWithPromoReady(1, 1, 0);
		leaveTheTitleScreen();
		assertEquals(0, activity.adOverlay.adView.getChildByIndex(0).getX(), 0);
		String shown = lastEvent("Home ad offline showed");
		assertTrue(shown, OTHER_GAMES.contains(shown));
		// (740, 420) is the next button, and the second pick must be a different one of the games.
		GamePlay.tap(activity, 740, 420);
		String next = lastEvent("Home ad offline showed");
		assertTrue(next, OTHER_GAMES.contains(next));
		assertNotEquals(shown, next);
	}

	@Test
	public void aClickOnTheOfflineAdIsTrackedAndOpensItsStorePage() throws Exception {
		startWithPromoReady(1, 1, 0);
		leaveTheTitleScreen();
		String shown = lastEvent("Home ad offline showed");
		GamePlay.tap(activity, 400, 200);
		// The click event carries the same package as the show event, and the store link appends
		// the referrer.
		assertEquals(shown, lastEvent("Home ad offline clicked"));
		assertEquals("market://details?id=" + shown + "&referrer=utm_source%3Dtanks",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void backOnThePromoSceneFinishesTheGame() throws Exception {
		startWithPromoReady(0, 0, 0);
		leaveTheTitleScreen();
		// (60, 420) is tapped, then 100 ms of frames run before the test checks that the activity
		// is finishing.
		GamePlay.tap(activity, 60, 420);
		GamePlay.play(100);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theToggleOnThePromoShownInsteadOfAnInterstitialHidesItAndGoesOnToTheLevelMenu() throws Exception {
		// consent refused: no ad network loads an interstitial
		callbacks.LoadResult.userAccepts = false;
		startWithPromoReady(0, 0, 1);
		activity.showAdThenStart();
		GamePlay.play(600);
		assertSame(activity.adOverlay, activity.mEngine.getScene());
		GamePlay.tap(activity, 770, 30);
		GamePlay.play(700);
		// The toggle at (770, 30) moves the panel to x -800, a full 800-wide screen to the left.
		// The level menu follows while the game keeps running.
		assertEquals(-800, activity.adOverlay.adView.getChildByIndex(0).getX(), 0);
		assertEquals("coinsScene", activity.currentSceneName);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void theOnlinePromoShowsTheImageFetchedFromTheAdServerAndItsBannerOpensItsStorePage() throws Exception {
		startWithPromoReady(1, 0, 1);
		leaveTheTitleScreen();
		assertEquals("com.examplestudio.online", lastEvent("Home ad showed"));
		IEntity container = activity.adOverlay.adView.getChildByIndex(0);
		int fetched = 0;
		for (int i = 0; i < container.getChildCount(); i++) {
			IEntity child = container.getChildByIndex(i);
			// Counts visible sprites 800 wide that are built on a 520-wide texture region; exactly
			// one must be shown.
			if (child.isVisible() && child instanceof Sprite && ((Sprite) child).getWidth() == 800
					&& ((Sprite) child).getTextureRegion().getWidth() == 520) {
				fetched++;
			}
		}
		assertEquals(1, fetched);
		// (400, 420) is the banner, and tapping it logs the click and opens the listed package's
		// store page.
		GamePlay.tap(activity, 400, 420);
		assertEquals("com.examplestudio.online", lastEvent("Home ad clicked"));
		assertEquals("market://details?id=com.examplestudio.online&referrer=utm_source%3Dtanks",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
