package app.homead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import base.GameContext;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class HomeAdLayerTest {
	/** A plain AndEngine activity with an 800x480 camera and an empty scene, as the game gives the layer. */
	public static class Host extends BaseGameActivity implements GameContext {
		Scene scene;
		String serverUrl;

		@Override
		public EngineOptions onCreateEngineOptions() {
			return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(800, 480),
					new Camera(0, 0, 800, 480));
		}

		@Override
		public void onCreateResources(OnCreateResourcesCallback callback) {
			callback.onCreateResourcesFinished();
		}

		@Override
		public void onCreateScene(OnCreateSceneCallback callback) {
			scene = new Scene();
			callback.onCreateSceneFinished(scene);
		}

		@Override
		public void onPopulateScene(Scene pScene, OnPopulateSceneCallback callback) {
			callback.onPopulateSceneFinished();
		}

		/** Once serverUrl is set, the ad server setting reads it. */
		@Override
		public Resources getResources() {
			final Resources resources = super.getResources();
			if (serverUrl == null) {
				return resources;
			}
			return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
				@Override
				public String getString(int id) {
					return id == resources.getIdentifier("home_ad_server_url", "string", getPackageName()) ? serverUrl
							: resources.getString(id);
				}
			};
		}
	}

	private static final List<String> OTHER_GAMES = Arrays.asList("com.examplestudio.racing",
			"com.examplestudio.puzzle", "com.examplestudio.farm");

	private Host host;
	private HomeAdLayer layer;
	private final List<String> tracked = new ArrayList<>();
	private int closes;
	private int dismisses;

	@Before
	public void setUp() {
		host = Robolectric.buildActivity(Host.class).setup().get();
		TextureRegion blank = new TextureRegion(new BitmapTextureAtlas(host.getTextureManager(), 8, 8), 0, 0, 8, 8);
		layer = new HomeAdLayer(host, FontFactory.create(host.getFontManager(), host.getTextureManager(), 256, 256,
				Typeface.DEFAULT, 32, true, Color.WHITE), blank, host.scene, new AdTracker() {
					@Override
					public void trackClick(String event, String packageName) {
						tracked.add(event + " " + packageName);
					}

					@Override
					public void trackShow(String event, String packageName) {
						tracked.add(event + " " + packageName);
					}

					@Override
					public void onAdClosed() {
						closes++;
					}

					@Override
					public void onAdDismissed() {
						dismisses++;
					}
				});
		host.scene.attachChild(layer);
	}

	private static void play(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 16) {
			Thread.sleep(16);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	private void touch(float x, float y) {
		host.scene.onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN, 0, null));
	}

	private String last() {
		return tracked.get(tracked.size() - 1);
	}

	@Test
	public void showsAnOfflineAdOfAnotherGameSlidingInAndNextShowsADifferentOne() throws Exception {
		layer.showOfflineAd();
		assertEquals(800, layer.container.getX(), 0);
		play(700);
		assertEquals(0, layer.container.getX(), 0);
		String shown = last().substring("Home ad offline showed ".length());
		assertTrue(shown, OTHER_GAMES.contains(shown));
		for (int i = 0; i < 5; i++) {
			touch(740, 420);
			String next = last().substring("Home ad offline showed ".length());
			assertTrue(next, OTHER_GAMES.contains(next));
			assertNotEquals(shown, next);
			shown = next;
		}
	}

	@Test
	public void aTouchOnTheImageOrOnTheBannerOpensTheStorePageAndIsTracked() {
		layer.showOfflineAdInstant();
		String shown = last().substring("Home ad offline showed ".length());
		touch(400, 200);
		assertEquals("Home ad offline clicked " + shown, last());
		assertEquals("market://details?id=" + shown + "&referrer=utm_source%3Dtanks",
				shadowOf(host).getNextStartedActivity().getDataString());
		layer.setLayoutMode(1);
		touch(400, 420);
		assertEquals(3, tracked.size());
		assertEquals("Home ad offline clicked " + shown, last());
	}

	@Test
	public void backAndToggleAskToCloseAndTheSlideOutEndsDismissed() throws Exception {
		layer.showOfflineAdInstant();
		touch(60, 420);
		assertEquals(1, closes);
		layer.setLayoutMode(1);
		touch(770, 30);
		assertEquals(2, closes);
		assertEquals(1, tracked.size());
		layer.slideOut();
		play(700);
		assertEquals(-800, layer.container.getX(), 0);
		assertEquals(1, dismisses);
	}

	@Test
	public void anOnlineFetchFromALocalServerShowsTheFetchedImage() throws Exception {
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		try (InputStream in = host.getAssets().open("gfx/home_interstitial/panel.png")) {
			in.transferTo(image);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/ads/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body = path.equals("/ads/packages.txt") ? "com.examplestudio.online\n".getBytes("UTF-8")
					: path.equals("/ads/com.examplestudio.online_hor.png") ? image.toByteArray() : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) {
					out.write(body);
				}
			}
		});
		server.start();
		try {
			host.serverUrl = "http://localhost:" + server.getAddress().getPort() + "/ads/";
			layer.startLoading();
			for (int i = 0; i < 250 && layer.isLoading(); i++) {
				Thread.sleep(20);
			}
		} finally {
			server.stop(0);
		}
		assertTrue(layer.isReady());
		layer.showOnlineAdInstant();
		assertTrue(layer.background instanceof AdOnlineBackground);
		assertEquals(520, ((AdOnlineBackground) layer.background).getTextureRegion().getWidth(), 0);
		assertEquals("Home ad showed com.examplestudio.online", last());
		touch(400, 200);
		assertEquals("Home ad clicked com.examplestudio.online", last());
	}
}
