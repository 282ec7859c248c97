/*
 * Builds and runs a full-screen home ad overlay for an AndEngine scene. A container sprite holds
 * either a bundled offline ad image or an online background, plus back and next buttons, a banner
 * with text labels, a toggle and a translucent corner sprite. The constructor loads the button and
 * panel textures, indexes the offline images for the current orientation, attaches every child to
 * the container and picks the first offline ad. pickRandomPackage and startLoading hand work to
 * new threads. The show methods choose which of the two image sprites is visible, then either
 * slide the container in from the right or place it at once, and slideOut moves it off to the
 * left; every slide reuses the same two modifier instances.
 */
package app.homead;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.io.IOException;
import java.util.ArrayList;

import util.ColorUtils;
import base.AdConfig;
import base.GameContext;
import base.TextLabel;
import common.StringUtils;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseCubicOut;

public final class HomeAdLayer extends Entity {
	/**
	 * Passed to checkPackage and the tracker for online click and show events; starts empty.
	 */
	String onlineAdUrl;

	/**
	 * Set by pickRandomPackage to randomPackage, with "_hor" added in landscape.
	 */
	String currentPackage;

	String randomPackage;

	/**
	 * Cleared by startLoading and reported by isReady.
	 */
	boolean ready;

	/**
	 * Starts at 800 but is replaced by the camera width in the constructor, after panelWidth has
	 * already been computed from 800.
	 */
	private int sceneWidth;

	private int sceneHeight;

	GameContext game;

	/**
	 * Neither random draw accepts this package as an ad.
	 */
	final String ownPackage;

	Bitmap placeholderBitmap;

	Scene scene;

	IFont font;

	VertexBufferObjectManager vboManager;

	String tag;

	/**
	 * Length in seconds of every slide registered on the container.
	 */
	float moveDuration;

	AdConfig adConfig;

	BitmapTextureAtlas atlas;

	TextureRegion offlineRegion;

	EaseCubicOut easeOut;

	protected ArrayList<String> packageList;

	boolean pending;

	boolean loading;

	/**
	 * One entry per bundled image found for the orientation at construction time.
	 */
	public final ArrayList<AdEntry> offlineAds;

	private String offlinePackage;

	String offlineUrl;

	/**
	 * Package whose image is currently loaded; loadOfflineAd won't pick it twice in a row.
	 */
	private String currentOfflinePackage;

	/**
	 * Set true by both online show methods and false by both offline ones.
	 */
	boolean showingOffline;

	/**
	 * Consumed by the online show methods, which rebuild the background when it is set.
	 */
	boolean needsNewBackground;

	float panelWidth;

	float panelHeight;

	/**
	 * 0 selects the button layout; any other value selects the banner layout.
	 */
	private int mode;

	/**
	 * Any non-zero value makes isActive return true.
	 */
	private int active;

	String gameName;

	/** The ad server's address: the resource setting home_ad_server_url, read when the layer is made. */
	public String serverUrl;

	AdTracker adListener;

	private TextureRegion panelRegion;

	private TextureRegion toggleRegion;

	private TextureRegion backIconRegion;

	private TextureRegion nextIconRegion;

	private BitmapTexture currentTexture;

	private TextureRegion currentRegion;

	Sprite container;

	Sprite background;

	private Sprite backButton;

	private Sprite nextButton;

	private Sprite bannerSprite;

	private Sprite toggleSprite;

	TextLabel bannerLabel;

	TextLabel adLabel;

	Sprite closeSprite;

	MoveModifier showModifier;

	MoveModifier hideModifier;
	private Sprite adSprite;

	
	/**
	 * The field defaults come first. The camera size read below replaces the 800x480 defaults, and
	 * ownPackage must be set before the server URL lookup that uses it.
	 */
	public HomeAdLayer(final GameContext paramGameContext, Font paramFont, TextureRegion paramTextureRegion,
			Scene paramScene, AdTracker paramAdListener) {
		this.onlineAdUrl = "";
		
		this.currentPackage = "";
		
		this.randomPackage = "";
		
		this.ready = false;
		
		this.sceneWidth = 800;
		
		this.sceneHeight = 480;

		this.placeholderBitmap = null;

		this.moveDuration = 0.5F;

		this.easeOut = EaseCubicOut.getInstance();

		this.pending = false;

		this.packageList = new ArrayList<>();

		this.loading = false;

		this.offlineAds = new ArrayList<>();

		this.offlinePackage = "";

		this.offlineUrl = "";

		this.currentOfflinePackage = "";

		this.showingOffline = false;

		this.needsNewBackground = false;
		// Computed from the 800 default because the camera is read later; portrait and landscape
		// recompute it below, so it stays 520 only for other orientations.
		this.panelWidth = this.sceneWidth - 280.0F;
		this.panelHeight = 80.0F;
		this.mode = 0;

		this.active = 0;
		this.game = paramGameContext;
		this.ownPackage = paramGameContext.getPackageName();
		this.scene = paramScene;
		this.font = paramFont;
		this.vboManager = paramGameContext.getVertexBufferObjectManager();
		this.gameName = "tanks";
		// getIdentifier returns 0 for a missing name, and getString then throws
		// Resources.NotFoundException, which nothing here catches.
		this.serverUrl = paramGameContext.getResources().getString(paramGameContext.getResources().getIdentifier("home_ad_server_url", "string", this.ownPackage));
		this.adListener = paramAdListener;
		this.sceneWidth = (int) paramGameContext.getEngine().getCamera().getWidth();
		this.sceneHeight = (int) paramGameContext.getEngine().getCamera().getHeight();

		// Each texture is loaded, then a region covering all of it is cut out, in the order the
		// textures were built. An IOException is logged and any other failure is swallowed; either
		// way, regions not yet assigned stay null for the sprites built below.
		try {
			TextureManager localTextureManager1 = this.game.getTextureManager();
			BackgroundTextureSource localBackgroundTextureSource = new BackgroundTextureSource(this);
			BitmapTexture localBitmapTexture1 = new BitmapTexture(localTextureManager1, localBackgroundTextureSource);
			TextureManager localTextureManager2 = this.game.getTextureManager();
			ImageTextureSource localImageTextureSource = new ImageTextureSource(this);
			BitmapTexture localBitmapTexture2 = new BitmapTexture(localTextureManager2, localImageTextureSource);
			TextureManager localTextureManager3 = this.game.getTextureManager();
			PanelTextureSource localPanelTextureSource = new PanelTextureSource(this);
			BitmapTexture localBitmapTexture3 = new BitmapTexture(localTextureManager3, localPanelTextureSource);
			TextureManager localTextureManager4 = this.game.getTextureManager();
			IconTextureSource localIconTextureSource = new IconTextureSource(this);
			BitmapTexture localBitmapTexture4 = new BitmapTexture(localTextureManager4, localIconTextureSource);
			localBitmapTexture1.load();
			localBitmapTexture2.load();
			localBitmapTexture3.load();
			localBitmapTexture4.load();
			this.panelRegion = TextureRegionFactory.extractFromTexture(localBitmapTexture1);
			this.toggleRegion = TextureRegionFactory.extractFromTexture(localBitmapTexture2);
			this.backIconRegion = TextureRegionFactory.extractFromTexture(localBitmapTexture3);
			this.nextIconRegion = TextureRegionFactory.extractFromTexture(localBitmapTexture4);

		} catch (IOException localIOException1) {
			Debug.e(localIOException1);
		} catch (Exception localException) {

		}

		String str1;

		if (this.game.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			str1 = "gfx/home_interstitial_offline_port/";
		} else {
			str1 = "gfx/home_interstitial_offline_land/";
		}

		try {
			// AssetManager.list takes the folder without its trailing slash, so the path is cut at
			// the last '/'; each file's full path is then rebuilt by concatenation.
			String[] arrayOfString = this.game.getAssets().list(str1.substring(0, str1.lastIndexOf("/")));

			for (String fileName : arrayOfString) {

				String str2 = str1.concat(fileName);
				// For "com.example.game.png" this gives "com.example.game", the text up to the
				// last dot. A name with no dot makes substring throw
				// StringIndexOutOfBoundsException, which the IOException handler below does not
				// catch.
				String packageName = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.lastIndexOf("."));

				// landscape assets carry a "_hor" suffix after the package name
				if (packageName.contains("_hor")) {
					// The cut runs on the whole file name, so "com.example.game_hor.png" becomes
					// "com.example.game" and the extension goes with the suffix.
					packageName = fileName.substring(0, fileName.lastIndexOf("_hor"));
				}

				this.offlineAds.add(new AdEntry(packageName, str2));

			}

		} catch (IOException localIOException2) {

			System.out.print("Failed to load textures from folder!");
			localIOException2.printStackTrace();
		}
		
		// Every ad piece is a child of this camera-sized sprite, so moving it moves them all. The
		// z-indexes 20 to 23 set on it and its children take effect only after sortChildren.
		this.container = new Sprite(0.0F, 0.0F, this.sceneWidth, this.sceneHeight,
				paramTextureRegion, this.vboManager);
		attachChild(this.container);
		
		this.container.setZIndex(20);
		
		this.background = new AdBackground(this, sceneWidth, sceneHeight,
				paramTextureRegion, vboManager);
		
		this.container.attachChild(this.background);
		this.background.setZIndex(21);
		this.backButton = new BackButton(this, backIconRegion, vboManager);
		this.backButton.setSize(100.0F, 100.0F);
		this.backButton.setZIndex(22);
		// Inset 10 pixels from both edges: for a 480-tall background the 100-pixel button gets y =
		// 480 - 100 - 10 = 370.
		this.backButton.setPosition(10.0F, this.background.getHeight() - this.backButton.getHeight() - 10.0F);
		this.container.attachChild(this.backButton);
		// Touch areas registered with the scene are what receive touches; the labels and the
		// corner sprite are not registered.
		scene.registerTouchArea(this.backButton);
		this.nextButton = new NextButton(this, nextIconRegion, vboManager);
		this.nextButton.setSize(100.0F, 100.0F);
		this.nextButton.setPosition(this.background.getWidth() - this.nextButton.getWidth() - 10.0F,
				this.background.getHeight() - this.nextButton.getHeight() - 10.0F);
		this.nextButton.setZIndex(22);
		this.container.attachChild(this.nextButton);
		scene.registerTouchArea(this.nextButton);

		// Portrait leaves 25 pixels on each side and landscape leaves 140, so an 800-wide
		// landscape scene gives a 520-wide banner.
		if (this.game.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

			this.panelWidth = (this.sceneWidth - 50);

		} else if (this.game.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

			this.panelWidth = (this.sceneWidth - 280.0F);
		}

		// Centred horizontally and 20 pixels from the far edge: for 800x480 landscape, x = 400 -
		// 260 = 140 and y = 480 - 80 - 20 = 380.
		this.bannerSprite = new AdBanner(this, this.sceneWidth / 2.0F - this.panelWidth / 2.0F, this.sceneHeight
				- this.panelHeight - 20.0F, this.panelWidth, this.panelHeight, this.panelRegion, this.vboManager);
		this.bannerSprite.setZIndex(22);
		this.container.attachChild(this.bannerSprite);
		scene.registerTouchArea(this.bannerSprite);
		this.toggleSprite = new ToggleButton(this, this.background.getWidth() - 55.0F, this.toggleRegion,
				this.vboManager);
		this.toggleSprite.setZIndex(22);

		this.container.attachChild(this.toggleSprite);
		scene.registerTouchArea(this.toggleSprite);
		// Both labels pass the length of the same second string resource as their last argument,
		// not the length of their own text.
		this.bannerLabel = new TextLabel(this.bannerSprite.getWidth() / 2.0F, -23.0F, this.font, paramGameContext
				.getResources().getString(2131624084), paramGameContext.getResources().getString(2131624104)
				.length(), this.vboManager);
		this.bannerLabel.setText(paramGameContext.getResources().getString(2131624084));
		this.bannerLabel.setScale(0.5F);
		this.bannerLabel.setColor(ColorUtils.parseChannel("ff"), ColorUtils.parseChannel("ff"),
				ColorUtils.parseChannel("ff"));
		this.bannerSprite.attachChild(this.bannerLabel);
		this.bannerLabel.setZIndex(23);
		this.adLabel = new TextLabel(24.0F, -42.0F, this.font, "Ad", paramGameContext.getResources()
				.getString(2131624104).length(), this.vboManager);
		this.adLabel.setText("Ad");
		this.adLabel.setScale(0.3F);
		this.adLabel.setColor(ColorUtils.parseChannel("ff"), ColorUtils.parseChannel("ff"),
				ColorUtils.parseChannel("ff"));
		// Standard alpha blending, so the 0.75 alpha set next makes the label translucent.
		this.adLabel.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.adLabel.setAlpha(0.75F);
		this.container.attachChild(this.adLabel);
		this.adLabel.setZIndex(23);
		// Uses the container's region, tinted with the "00" channel value on all three channels
		// and drawn at 0.3 alpha.
		this.closeSprite = new Sprite(0.0F, 0.0F, 49.0F, 40.0F, paramTextureRegion, this.vboManager);

		this.closeSprite.setColor(ColorUtils.parseChannel("00"), ColorUtils.parseChannel("00"),
				ColorUtils.parseChannel("00"));

		this.closeSprite.setAlpha(0.3F);
		this.container.attachChild(this.closeSprite);
		this.closeSprite.setZIndex(22);
		// These arguments are placeholders: every registration of either modifier in this class
		// comes right after a reset that sets the real positions.
		this.showModifier = new MoveModifier(1.0F, 1.0F, 1.0F, 1.0F, 1.0F, this.easeOut);
		this.hideModifier = new AdShowModifier(this, this.easeOut);

		// This sprite fills the image slot until loadOfflineAd below replaces it, which happens
		// only if the new texture loads.
		this.adSprite = new AdPreviewSprite(this, sceneWidth, sceneHeight, paramTextureRegion, vboManager);
		
		this.container.attachChild(this.adSprite);
		this.adSprite.setZIndex(21);
		loadOfflineAd();
		this.container.sortChildren();
		// mode is still 0 here, so this places the back and next buttons and parks the banner and
		// toggle.
		setLayoutMode(mode);
		sortChildren();
	}

	static void reportOnlineClick(HomeAdLayer paramHomeAdLayer) {
		
		// Clicks are tracked only when checkPackage returns a non-negative value for the online
		// ad's address and this game's name.
		if (paramHomeAdLayer.game.checkPackage(paramHomeAdLayer.onlineAdUrl, paramHomeAdLayer.gameName) >= 0) {
								
			paramHomeAdLayer.adListener.trackClick("Home ad clicked", paramHomeAdLayer.onlineAdUrl);
		}
	}

	static void reportOfflineClick(HomeAdLayer paramHomeAdLayer) {
		if (paramHomeAdLayer.game.checkPackage(paramHomeAdLayer.offlinePackage, paramHomeAdLayer.gameName) >= 0) {
			
			paramHomeAdLayer.adListener.trackClick("Home ad offline clicked", paramHomeAdLayer.offlinePackage);
		}
	}

	static void finishLoading(HomeAdLayer paramHomeAdLayer) {
		paramHomeAdLayer.loading = false;
	}

	/**
	 * The next online show consumes this flag and rebuilds the background before showing it.
	 */
	static void requestNewBackground(HomeAdLayer paramHomeAdLayer) {
		paramHomeAdLayer.needsNewBackground = true;
	}

	/**
	 * Draws from packageList until the pick differs from the game's own package, derives
	 * currentPackage from it and starts AdFetchThread. If every entry is the game's own package,
	 * the loop never ends. An empty list or any failed draw falls into the catch and uses the
	 * fixed fallback name. With a null list, the body is skipped and the loop exits unless the
	 * previous randomPackage equals ownPackage.
	 */
	public final void pickRandomPackage() {
		do {
			
			if (this.packageList != null) {
				try {
					int i = this.packageList.size();
					int j;
					// loadOfflineAd locks the same class around this generator, so draws from
					// different threads don't interleave.
					synchronized (ColorUtils.class) {
						j = ColorUtils.random.nextInt(i);
					}
					this.randomPackage = this.packageList.get(j);

				} 
				catch (Exception localException) {
					this.randomPackage = "com.example.otherapp";

				}

				// Landscape images carry the "_hor" suffix that the constructor strips from
				// offline file names; other orientations leave currentPackage as it was.
				if (this.game.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

					this.currentPackage = this.randomPackage;

				} else if (this.game.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					
					this.currentPackage = StringUtils.concatSuffix(new StringBuilder(), randomPackage, "_hor");
					
				}

			}
		} while (this.randomPackage.equals(this.ownPackage));

		new AdFetchThread(this).start();

	}

	/**
	 * Removing both shared modifiers first stops two slides from driving the container at once and
	 * keeps one instance from being listed twice. The slide starts at the current x, so an
	 * interrupted show leaves from wherever it stopped; in an 800-wide scene it ends at x = -800
	 * after 0.5 s.
	 */
	public final void slideOut() {
		
		this.container.unregisterEntityModifier(this.showModifier);
		this.container.unregisterEntityModifier(this.hideModifier);

		this.hideModifier.reset(this.moveDuration, this.container.getX(), -this.sceneWidth, 0.0F, 0.0F);
		
		this.container.registerEntityModifier(this.hideModifier);
	}

	public final boolean isReady() {
		
		return ready;
	}

	public final boolean isLoading() {
		
		return loading;

	}

	public final boolean isActive() {

		if (active != 0)
			return true;
		
		return false;
	}

	/**
	 * loading is already true when this returns; finishLoading clears it. Any exception while
	 * creating or starting the thread is swallowed and leaves loading true.
	 */
	public final void startLoading() {
		try {
			
			this.ready = false;
			
			this.loading = true;
			
			new AdShowThread(this).start();
			
		} catch (Exception localException) {
			
		}
	}

	public final void loadOfflineAd() {

		int index = 0;

		ArrayList<AdEntry> adList = this.offlineAds;
		
		int adCount = adList.size();
		
		// advances the shared generator; the drawn value is not used
		synchronized (ColorUtils.class) {
			ColorUtils.random.nextInt(adCount);
		}

		// Draws again until the pick is neither the game's own package nor the one already loaded.
		// A failed lookup sets offlinePackage to empty but leaves offlineUrl unchanged. With a
		// single entry the first call succeeds, because currentOfflinePackage starts empty, but a
		// second call never ends.
		do {
			index = ColorUtils.nextIndex(adList.size());

			try {
				
				this.offlinePackage = adList.get(index).packageName;
				
				this.offlineUrl = adList.get(index).url;

			} catch (Exception localException2) {
				
				this.offlinePackage = "";

			}
		} while ((this.offlinePackage.equals(this.ownPackage)) || (this.offlinePackage.equals(this.currentOfflinePackage)));
		
		// The old texture is unloaded before the new one is built, so only one offline image
		// texture is held at a time.
		if (this.currentTexture != null) {

			this.currentTexture.unload();

			this.currentTexture = null;
		}

		try {

			this.currentTexture = new BitmapTexture(this.game.getTextureManager(), new AdTextureSource(this));
			this.currentTexture.load();
			this.currentRegion = null;
			this.currentRegion = TextureRegionFactory.extractFromTexture(this.currentTexture);
			// Recorded only after the texture loads, so after a failed load the same package can
			// be drawn again next time.
			this.currentOfflinePackage = this.offlinePackage;
			// The old sprite is detached and disposed before the new one takes z-index 21; the
			// sortChildren call below applies that index.
			if (this.adSprite != null)
			{
				this.adSprite.detachSelf();
				this.adSprite.dispose();
			}
			this.adSprite = null;
			
			this.adSprite = new AdImageSprite(this, sceneWidth, sceneHeight, currentRegion, vboManager);
					
			this.container.attachChild(this.adSprite);
			this.adSprite.setZIndex(21);
			
			this.container.sortChildren();
		
		} catch (IOException localIOException) {
			
			Debug.e(localIOException);
		
		} catch (Exception localException2) {
			
		}
	}

	/**
	 * Mode 0 puts the back and next buttons in the corners used by the constructor and parks the
	 * banner and toggle at (10000, 10000), far outside the camera; any other value does the
	 * reverse. Parked sprites stay attached and registered as touch areas and are only moved out
	 * of view.
	 */
	public final void setLayoutMode(int layoutMode) {
		this.mode = layoutMode;

		if (mode == 0) {

			this.backButton.setPosition(10.0F, this.background.getHeight() - this.backButton.getHeight() - 10.0F);
			
			this.nextButton.setPosition(this.background.getWidth() - this.nextButton.getWidth() - 10.0F, this.background.getHeight()
					- this.nextButton.getHeight() - 10.0F);
			
			this.bannerSprite.setPosition(10000.0F, 10000.0F);
			
			this.toggleSprite.setPosition(10000.0F, 10000.0F);

		} else {
			this.backButton.setPosition(10000.0F, 10000.0F);
			
			this.nextButton.setPosition(10000.0F, 10000.0F);
			
			this.bannerSprite.setPosition(this.sceneWidth / 2.0F - this.panelWidth / 2.0F, this.sceneHeight
					- this.panelHeight - 20.0F);
			
			this.toggleSprite.setPosition(this.background.getWidth() - 55.0F, 5.0F);

		}
	}

	public final void setActive(int paramInt) {
		
		this.active = paramInt;
	}

	/**
	 * Any pending background request is served first, then the background is shown and the offline
	 * image hidden before the container slides in. The show is tracked under onlineAdUrl.
	 */
	public final void showOnlineAd() {
		
		if (this.needsNewBackground) {
			
			this.needsNewBackground = false;
			
			if (this.background != null) {
				
				this.background.detachSelf();
				
				this.background.dispose();
				
			}
			this.background = null;

			// The new background takes the old one's z-index 21, and the container is re-sorted so
			// it draws in that slot.
			this.background = new  AdOnlineBackground(this, sceneWidth, sceneHeight, offlineRegion, vboManager);
			
			this.container.attachChild(this.background);
			this.background.setZIndex(21);
			this.container.sortChildren();

		}

		if (this.background != null) {
			if (!this.background.isVisible())
				this.background.setVisible(true);

		}
		if (this.adSprite != null) {
			if (this.adSprite.isVisible())
				this.adSprite.setVisible(false);

		}

		this.showingOffline = true;
		
		this.container.unregisterEntityModifier(this.showModifier);
		
		this.container.unregisterEntityModifier(this.hideModifier);
		
		// The container becomes fully transparent and is placed one screen width to the right,
		// where the slide registered below begins: from 800 to 0 over 0.5 s in an 800-wide scene.
		this.container.setAlpha(0.0F);
		
		this.container.setX(this.sceneWidth);

		this.showModifier.reset(this.moveDuration, this.sceneWidth, 0.0F, 0.0F, 0.0F);
		
		this.container.registerEntityModifier(this.showModifier);

		this.adListener.trackShow("Home ad showed", this.onlineAdUrl);

	}

	/**
	 * Does the same as showOnlineAd for the bundled image: it shows adSprite, hides the
	 * background, slides in the same way and tracks the show under offlinePackage. Nothing is
	 * rebuilt, so the image shown is whichever one loadOfflineAd last loaded.
	 */
	public final void showOfflineAd() {
		
		if (this.adSprite != null) {
		
			if (!this.adSprite.isVisible())
			
				this.adSprite.setVisible(true);

		}

		if (this.background != null) {
			
			if (this.background.isVisible())
			
				this.background.setVisible(false);

		}

		this.showingOffline = false;
		
		this.container.unregisterEntityModifier(this.showModifier);
		
		this.container.unregisterEntityModifier(this.hideModifier);

		this.container.setAlpha(0.0F);
		
		this.container.setX(this.sceneWidth);

		this.showModifier.reset(this.moveDuration, this.sceneWidth, 0.0F, 0.0F, 0.0F);
		
		this.container.registerEntityModifier(this.showModifier);

		this.adListener.trackShow("Home ad offline showed", this.offlinePackage);
	}
	
	/**
	 * Works like showOfflineAd, but the container goes straight to x = 0 and no slide is
	 * registered after both modifiers are removed.
	 */
	public final void showOfflineAdInstant() {

		if (this.adSprite != null) {
		
			if (!this.adSprite.isVisible())
			
				this.adSprite.setVisible(true);

		}

		if (this.background != null) {
			
			if (this.background.isVisible())
			
				this.background.setVisible(false);

		}

		this.showingOffline = false;
		
		this.container.unregisterEntityModifier(this.showModifier);
		
		this.container.unregisterEntityModifier(this.hideModifier);

		this.container.setAlpha(0.0F);
		
		this.container.setX(0);

		this.adListener.trackShow("Home ad offline showed", this.offlinePackage);
	}
	
	/**
	 * Instant form of showOnlineAd: the same background rebuild and tracking, visibility set
	 * without checks, and the container placed at x = 0 with no slide.
	 */
	public final void showOnlineAdInstant() {

		if (this.needsNewBackground) {
			
			this.needsNewBackground = false;
			
			if (this.background != null) {
				
				this.background.detachSelf();
				
				this.background.dispose();
				
			}
			this.background = null;

			this.background = new  AdOnlineBackground(this, sceneWidth, sceneHeight, offlineRegion, vboManager);
			
			this.container.attachChild(this.background);
			this.background.setZIndex(21);
			this.container.sortChildren();

		}

		if (this.adSprite != null) {
			this.adSprite.setVisible(false);

		}
		if (this.background != null) {
			this.background.setVisible(true);

		}

		this.showingOffline = true;
		
		this.container.unregisterEntityModifier(this.showModifier);
		
		this.container.unregisterEntityModifier(this.hideModifier);
		
		this.container.setAlpha(0.0F);
		
		this.container.setX(0);

		this.adListener.trackShow("Home ad showed", this.onlineAdUrl);

	}
}
