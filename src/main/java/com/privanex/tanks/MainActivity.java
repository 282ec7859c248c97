/*
 * Runs the whole tank game from one activity. The engine gets an 800 by 480 landscape camera, and
 * a black splash scene shows while InitTimerCallback builds the rest. loadTextures and
 * createGameScene then fill the many package-private fields that the scenes, sprites, pools and
 * listener classes read and write directly. Saved progress goes through one SharedPreferences file
 * in four parts that load and save together. A round runs from startLevel through resetGame,
 * spawnEnemy and the pools to loseRound, and the ad methods choose which network's ad shows
 * between scenes.
 */
package com.privanex.tanks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.KeyEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.modifier.ease.EaseCubicIn;

/**
 * The game activity: builds the engine, loads the resources and scenes, keeps the saved progress
 * and switches between the scenes.
 */
public class MainActivity extends BaseGameActivity implements base.GameContext {

	/**
	 * The one preferences file that loadProgress, saveProgress and saveConsentResult all use.
	 */
	static final String PREFS = "progress";

	// ---- shared state of the whole game ----

	/** The activity itself, for dialogs, toasts and the SDKs. */
	Activity context;
	/**
	 * Made in onCreateEngineOptions. showMainMenu puts it back to the full view after a round.
	 */
	Camera camera;
	HUD hud;
	VertexBufferObjectManager vertexBufferObjectManager;
	/**
	 * One generator serves every random pick: the spawn pool, the spawn edge and position, and the
	 * bonus type.
	 */
	final Random random = new Random();
	final EaseCubicIn easeCubicIn = EaseCubicIn.getInstance();

	MainMenuScene startScene;
	OptionsScene optionsScene;
	MenuScene coinsScene;
	WeaponsScene weaponScene;
	SkillsScene skillsScene;
	GameScene gameScene;
	LoadingScene loadingScene;
	/**
	 * onKeyDown switches on this name. An empty or unknown name, such as promoScene, reaches the
	 * default case, and the back key is then consumed and does nothing.
	 */
	String currentSceneName = "";

	Font textFont;
	Font menuFont;
	Font buttonFont;
	Font scoreFont;
	Font bonusFont;
	Font mainFont;

	Sound clickSound;
	Sound explosionSound;
	Sound dailyBonusSound;
	/**
	 * saveProgress keeps it across launches, and the sound calls in this class check it before
	 * playing.
	 */
	boolean soundEnabled = true;

	TextureRegion coinRegion;
	float iconSize = 80.0f;
	float coinSize = 40.0f;
	float headerHeight = 80.0f;

	int coins;
	int score;
	int totalScore;
	/**
	 * prepareSave raises it when the round's score is higher, and loadProgress restores it at
	 * launch.
	 */
	int highScore;
	/**
	 * Holds the number of earlier launches. loadProgress reads it and stores one more for the next
	 * start, and saveProgress never writes it, so the stored count is not overwritten. For
	 * example, a stored 4 leaves this field at 4 and the file at 5.
	 */
	int launchCount;

	// the lists of what is on the field; InitTimerCallback makes them anew
	ArrayList cannonShells = new ArrayList();
	/**
	 * spawnEnemy adds every enemy it spawns here, and recycling an enemy through its pool takes it
	 * out again. clearEnemies explodes whatever is still listed.
	 */
	ArrayList bombs = new ArrayList();
	ArrayList splittingBosses = new ArrayList();
	ArrayList fallingBombs = new ArrayList();
	ArrayList yellowTanks = new ArrayList();
	ArrayList bigBombs = new ArrayList();
	ArrayList cannons = new ArrayList();
	ArrayList grayEnemies = new ArrayList();
	ArrayList enemies = new ArrayList();
	ArrayList scoreTanks = new ArrayList();
	ArrayList burningTanks = new ArrayList();
	ArrayList beamTanks = new ArrayList();
	ArrayList bombPlanes = new ArrayList();
	ArrayList sinusPlanes = new ArrayList();
	ArrayList smallBombs = new ArrayList();
	ArrayList projectiles = new ArrayList();
	ArrayList tankBullets = new ArrayList();
	ArrayList beams = new ArrayList();

	// round state shared by the player and the enemies
	PlayerTank playerTank;
	Entity gameLayer;
	/**
	 * The round's clock in milliseconds. resetGame sets it, updateRoundClock counts from it, and
	 * applyUpgrade stamps the speed boost with it.
	 */
	long currentTime;
	float tankCenterX;
	float tankCenterY;
	float targetX;
	float targetY;
	/**
	 * The field matches the 800 by 480 camera view. The walls lie just outside it, and enemies
	 * spawn just beyond its edges.
	 */
	static float mapWidth = 800.0f;
	static float mapHeight = 480.0f;
	// what is on the field, read by the player's and the enemies' files
	ArrayList bullets = new ArrayList();
	ArrayList homingEnemies = new ArrayList();
	ArrayList kamikazeBombs = new ArrayList();
	/**
	 * A parent that sorts its children draws higher z indexes on top: entities at 5, shots at 6,
	 * effects at 7.
	 */
	int entityZIndex = 5;
	int projectileZIndex = 6;
	int effectZIndex = 7;
	float bulletSize = 12.0f;
	float projectileWidth = 16.0f;
	float projectileHeight = 16.0f;
	float explosionSize = 64.0f;
	float missileSpeed = 6.0f;
	// where pooled shots and explosions wait, off the field, until they are used
	float resetX = -200.0f;
	float resetY = -200.0f;
	TextureRegion projectileTextureRegion;
	TiledTextureRegion missileRegion;

	// ---- start-up ----

	boolean initCompleted;
	boolean initFailed;
	boolean initAborted;
	boolean resourcesLoaded;
	boolean delayStart;
	/**
	 * 0 makes loadProgress set delayStart, so that start waits for the terms. It is saved with the
	 * general progress.
	 */
	int termsState;
	/** A check that a later launch must pass to open the start scene at once; none is set. */
	StartCheck startCheck;
	/** Loads something in the background for DeferredUnlockTask; none is set. */
	Loader loader;
	boolean loading;

	interface StartCheck {
		boolean isPassed();
	}

	interface Loader {
		void load(android.content.Context context);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// context is set in the first engine callback, before any resource, scene or listener can
		// need it.
		context = this;
		camera = new Camera(0, 0, 800, 480);
		// true asks for full screen. RatioResolutionPolicy keeps the 800:480 ratio and leaves bars
		// where the screen's ratio differs.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(800, 480), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Nothing loads here. Resources load later in loadTextures, so the engine can show the
		// splash at once.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		// A plain black scene shows while the lists, resources and scenes are made.
		Scene splash = new Scene();
		splash.setBackground(new Background(0.0f, 0.0f, 0.0f));
		// The lists, resources and scenes are made on the first update, see InitTimerCallback.
		mEngine.registerUpdateHandler(new TimerHandler(0.05f, new InitTimerCallback(this)));
		pOnCreateSceneCallback.onCreateSceneFinished(splash);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	static void logDebug(String message) {
		// Every message goes out at debug level under the one tag MYLOG.
		Log.d("MYLOG", message);
	}

	/** A texture region of a whole asset image under gfx/. */
	TextureRegion loadRegion(String asset) {
		// Wraps the name in an AssetOpener so that asset names and opener classes both go through
		// the one loader below.
		return loadRegion(new AssetOpener(asset));
	}

	TextureRegion loadRegion(IInputStreamOpener opener) {
		try {
			// The texture takes the size of the image the opener returns. load hands it to the
			// texture manager, and the region covers the whole texture.
			BitmapTexture texture = new BitmapTexture(getTextureManager(), opener);
			texture.load();
			return TextureRegionFactory.extractFromTexture(texture);
		} catch (IOException e) {
			// A missing or unreadable image stops start-up with an unchecked exception that names
			// the opener. An AssetOpener prints as gfx/ plus the file name.
			throw new IllegalStateException("Texture " + opener + " can't be loaded", e);
		}
	}

	/** A tiled texture region of an asset image under gfx/, of columns x rows frames. */
	TiledTextureRegion loadTiledRegion(String asset, int columns, int rows) {
		// Every tiled image gets its own 1024 by 1024 atlas with bilinear filtering, with the
		// image at the atlas's top left corner.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// The image is cut into columns times rows equal frames: 4 by 2 gives eight frames, 4 by 1
		// gives four.
		TiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, this,
				"gfx/" + asset, 0, 0, columns, rows);
		atlas.load();
		return region;
	}

	Font loadFont(float size, int color) {
		// Each font gets its own 512 by 512 texture in the default bold typeface, antialiased, in
		// the given size and colour.
		Font font = FontFactory.create(getFontManager(), getTextureManager(), 512, 512, Typeface.DEFAULT_BOLD, size,
				true, color);
		font.load();
		return font;
	}

	Sound loadSound(String asset) {
		try {
			// Sounds come from assets under sfx/. A failed load stops start-up the same way a
			// failed texture does.
			return SoundFactory.createSoundFromAsset(getSoundManager(), this, "sfx/" + asset);
		} catch (IOException e) {
			throw new IllegalStateException("Sound " + asset + " can't be loaded", e);
		}
	}

	/** Opens an asset image under gfx/. */
	final class AssetOpener implements IInputStreamOpener {
		final String asset;

		AssetOpener(String asset) {
			this.asset = asset;
		}

		@Override
		public java.io.InputStream open() throws IOException {
			// Each call opens a new stream, so the texture can read the image again whenever it
			// loads.
			return getAssets().open("gfx/" + asset);
		}

		@Override
		public String toString() {
			// This string is what the error in loadRegion prints.
			return "gfx/" + asset;
		}
	}

	void loadTextures() {
		// loadTextures must run before createGameScene, because the scenes and the HUD made there
		// read these fonts, sounds and regions.
		textFont = loadFont(36, Color.WHITE);
		menuFont = loadFont(48, Color.WHITE);
		buttonFont = loadFont(40, Color.WHITE);
		scoreFont = loadFont(36, Color.YELLOW);
		bonusFont = loadFont(28, Color.YELLOW);
		mainFont = loadFont(24, Color.WHITE);
		coinRegion = loadRegion(new CoinSceneSwitcher(this));
		clickSound = loadSound("click.wav");
		explosionSound = loadSound("explosion.wav");
		dailyBonusSound = loadSound("bonus.wav");
		loadMenuTextures();
		loadShopTextures();
		loadPlayerTextures();
		loadEnemyTextures();
		loadEnemyKindTextures();
		loadAdTextures();
		// Set only after every load has returned, so a load that throws leaves it false.
		resourcesLoaded = true;
		// the saved consent is known now: analytics and the ads may start
		new DelayedUiPoster(this).start();
	}

	static void createGameScene(MainActivity activity) {
		// The game scene comes first, because createPlayerHud and createEnemyPools both attach
		// layers to it.
		activity.gameScene = new GameScene(activity);
		// createPlayerHud makes physicsWorld and fixtureDef, which createEnemyPools then changes
		// and uses, so this order is required. createPlayerHud also attaches to hud, which must
		// already be set.
		activity.createPlayerHud();
		activity.createEnemyPools();
		activity.startScene = new MainMenuScene(activity);
		activity.optionsScene = new OptionsScene(activity);
		activity.coinsScene = new MenuScene(activity);
		activity.weaponScene = new WeaponsScene(activity);
		activity.skillsScene = new SkillsScene(activity);
		activity.loadingScene = new LoadingScene(activity);
		// adOverlay is made here with the other scenes. onKeyDown and the ad methods read it, so
		// they depend on createGameScene having run.
		activity.adOverlay = new AdOverlayScene(activity);
	}

	/** Init finished before the wait ran out: the start scene opens as on a later launch. */
	static void onInitCompleted(MainActivity activity) {
		new SceneLoaderThread(activity).start();
	}

	/** The terms are answered: the start scene opens and the consent flow starts. */
	void continueAfterTerms() {
		// The scene loader and the consent request start together, and neither waits for the
		// other.
		new SceneLoaderThread(this).start();
		startConsentFlow();
	}

	/** Called once the start scene shows on a later launch; consent not answered yet is asked as after the terms. */
	void onStartSceneShown() {
		new StartupThread(this).start();
		// Only an unanswered consent, 0, is asked again. The answers 1 and 2 stay as saved.
		if (consentState == 0) {
			startConsentFlow();
		}
	}

	/** Called by SceneLoaderThread once it has shown the start scene. */
	void loadMenu() {
		// This is the same StartupThread that onStartSceneShown starts, without the consent check.
		new StartupThread(this).start();
	}

	/** Shows the level menu with the current coins. */
	void showMainMenu() {
		// The coin count is refreshed before the scene shows, so coins earned in a round or from a
		// reward appear.
		coinsScene.refreshScore();
		mEngine.setScene(coinsScene);
		// Dropping the HUD and the chase entity keeps the round's controls off the menu and stops
		// the camera from following the tank.
		camera.setHUD(null);
		camera.setChaseEntity(null);
		// The camera goes back to the full 800 by 480 view centred at 400, 240, wherever the round
		// left it.
		camera.set(0, 0, 800, 480);
		camera.setCenterDirect(400, 240);
		currentSceneName = "coinsScene";
	}

	/**
	 * The back key: from the options scene to the title screen, from a shop grid or a round to the
	 * level menu, from the level menu to the title screen, and from the title screen out of the
	 * game, through the promo overlay when remote config asks for it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Other keys get the default handling. So does the back key while startScene is still
		// null, that is, before createGameScene has made the scenes.
		if (keyCode != KeyEvent.KEYCODE_BACK || startScene == null) {
			return super.onKeyDown(keyCode, event);
		}
		switch (currentSceneName) {
		case "optionsScene":
		case "coinsScene":
			// The options scene and the level menu save on the way out, so the sound setting and
			// the coins are stored.
			saveProgress();
			mEngine.setScene(startScene);
			currentSceneName = "startScene";
			break;
		case "gameScene":
			// While no explosion shows, the round is still running and this case falls through to
			// the shop cases, which open the level menu.
			if (playerExplosion.isVisible()) {
				// a lost round whose explosion still runs ends now as the explosion's end would end it
				playerExplosion.listener.onAnimationFinished(playerExplosion);
				break;
			}
		case "weaponScene":
		case "skillsScene":
			showMainMenu();
			break;
		case "startScene":
			// The promo shows only when remote config asked for it and the overlay has an ad.
			// After that the name promoScene sends later back presses to the default case.
			if (adOnExit && adOverlay.isAdReady()) {
				showPromo();
				currentSceneName = "promoScene";
			} else {
				// Otherwise the activity is closed from a separate thread that is given the
				// overlay.
				new FinishActivityThread(adOverlay).start();
			}
			break;
		default:
			break;
		}
		// Returning true tells Android the key was handled, so once the scenes exist the system
		// never closes the activity on its own.
		return true;
	}

	// ---- saved progress ----

	void loadProgress() {
		// MODE_PRIVATE keeps the file readable by this app only.
		SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
		// Each missing key falls back to the value a first launch starts with.
		coins = prefs.getInt("coins", 0);
		launchCount = prefs.getInt("launchCount", 0);
		termsState = prefs.getInt("termsState", 0);
		// until the terms are accepted, every start waits for them (WaitThread shows the terms dialog)
		delayStart = termsState == 0;
		soundEnabled = prefs.getBoolean("soundEnabled", true);
		highScore = prefs.getInt("highScore", 0);
		totalScore = prefs.getInt("totalScore", 0);
		// The three parts load after the general values. The shop part also works out the upgrade
		// stats from the levels it reads.
		loadMenuProgress(prefs);
		loadShopProgress(prefs);
		loadAdProgress(prefs);
		// this start counts as a launch from now on
		prefs.edit().putInt("launchCount", launchCount + 1).apply();
	}

	void saveProgress() {
		// One editor carries all four parts, so everything goes out in a single apply.
		SharedPreferences.Editor editor = getSharedPreferences(PREFS, MODE_PRIVATE).edit();
		editor.putInt("coins", coins);
		editor.putInt("termsState", termsState);
		editor.putBoolean("soundEnabled", soundEnabled);
		editor.putInt("highScore", highScore);
		editor.putInt("totalScore", totalScore);
		saveMenuProgress(editor);
		saveShopProgress(editor);
		saveAdProgress(editor);
		// apply writes in the background and returns at once.
		editor.apply();
	}

	// ---- menus ----

	TextureRegion logoRegion;
	TextureRegion facebookRegion;
	TextureRegion instagramRegion;
	TextureRegion saveButtonRegion;
	TextureRegion privacyButtonRegion;
	TextureRegion moreRegion;
	TextureRegion watchVideoButtonRegion;
	TextureRegion levelOneButtonRegion;
	TextureRegion levelTwoButtonRegion;
	TextureRegion levelThreeButtonRegion;
	FacebookButton facebookButton;
	InstagramButton instagramButton;
	PrivacyButton tapButton;
	/** The day of the year of the last daily bonus claimed. */
	int dailyBonusDay;
	/** The streak of days with a claimed bonus; the next bonus is 30 coins times this. */
	int dailyBonusStreak = 1;
	boolean weaponHintShown;

	/**
	 * The menu buttons' images. Several come from opener classes rather than an asset name, and
	 * every one goes through the error handling in loadRegion.
	 */
	void loadMenuTextures() {
		logoRegion = loadRegion("logo.png");
		facebookRegion = loadRegion(new LogoOrButtonStreamOpener(this, 0));
		instagramRegion = loadRegion(new InstaOrLaserStreamOpener(this, 0));
		saveButtonRegion = loadRegion("save.png");
		privacyButtonRegion = loadRegion(new InfoImageOpener(this));
		moreRegion = loadRegion(new MoreImageOpener(this));
		watchVideoButtonRegion = loadRegion("video.png");
		levelOneButtonRegion = loadRegion(new FirstWorldButtonOpener(this));
		levelTwoButtonRegion = loadRegion(new SecondWorldButtonOpener(this));
		levelThreeButtonRegion = loadRegion(new ThirdWorldButtonOpener(this));
	}

	void loadMenuProgress(SharedPreferences prefs) {
		// The defaults are those of a first launch: no bonus day yet and a streak of 1, which
		// makes the first bonus 30 coins.
		dailyBonusDay = prefs.getInt("dailyBonusDay", 0);
		dailyBonusStreak = prefs.getInt("dailyBonusStreak", 1);
		weaponHintShown = prefs.getBoolean("weaponHintShown", false);
	}

	void saveMenuProgress(SharedPreferences.Editor editor) {
		editor.putInt("dailyBonusDay", dailyBonusDay);
		editor.putInt("dailyBonusStreak", dailyBonusStreak);
		editor.putBoolean("weaponHintShown", weaponHintShown);
	}

	/** Called before an explicit save: the scores of the round are added up first. */
	void prepareSave() {
		// Only a strictly higher score replaces the high score; an equal score changes nothing.
		if (score > highScore) {
			highScore = score;
		}
	}

	// ---- shop ----

	// The weapon grid (weaponScene): a level per slot, 0 until bought, at most 5 (the bars' barScale).
	// Each slot upgrades one weapon (see setUpgradeStats).
	int slot0Level, slot1Level, slot2Level, slot3Level, slot4Level, slot5Level, slot6Level, slot7Level;
	/**
	 * The weapon slots' prices, from 100 coins for slot 0 to 800 for slot 7. Nothing saves or
	 * loads them, so every launch starts from these values.
	 */
	int slot0Price = 100, slot1Price = 150, slot2Price = 200, slot3Price = 300, slot4Price = 400,
			slot5Price = 500, slot6Price = 600, slot7Price = 800;
	// The skills grid (skillsScene): the tank upgrades, levels 0 to 5, and their prices.
	int tankLevel0, tankLevel1, tankLevel2, tankLevel3, tankLevel4, tankLevel5, tankLevel6, tankLevel7;
	/**
	 * The skill prices, from 100 coins to 600. Like the weapon prices they are never saved.
	 */
	int tankPrice0 = 100, tankPrice1 = 150, tankPrice2 = 200, tankPrice3 = 250, tankPrice4 = 300,
			tankPrice5 = 400, tankPrice6 = 500, tankPrice7 = 600;

	/**
	 * Both are yellow fonts of size 30, each loaded into its own texture.
	 */
	Font labelFont;
	Font valueFont;
	/** The weapon grid's tiles, one frame per slot 0-4; slots 5-7 have a region each. */
	TiledTextureRegion slotTiles;
	TextureRegion slot5Region, slot6Region, slot7Region;
	TextureRegion tankRegion0, tankRegion1, tankRegion2, tankRegion3, tankRegion4, tankRegion5, tankRegion6,
			tankRegion7;
	/** The Yes/No panel of both grids, and the "not enough coins" panel that replaces it. */
	TextureRegion panelBackgroundRegion, panelBodyRegion;

	// The stats a round reads that the shop's levels set.
	float machineGunDamage, shotgunDamage, rifleDamage, rocketDamage, explosionDamage;
	int playerMaxHealth, maxEnergy, energyRegen, shotgunPellets;
	long speedBoostDuration, bonusLifetime, machineGunInterval, rifleInterval;

	void loadShopTextures() {
		labelFont = loadFont(30, Color.YELLOW);
		valueFont = loadFont(30, Color.YELLOW);
		// Five frames side by side, one for each of weapon slots 0 to 4.
		slotTiles = loadTiledRegion("weaponslots.png", 5, 1);
		slot5Region = loadRegion("weaponslot5.png");
		slot6Region = loadRegion("weaponslot6.png");
		slot7Region = loadRegion("weaponslot7.png");
		tankRegion0 = loadRegion("skill0.png");
		tankRegion1 = loadRegion("skill1.png");
		tankRegion2 = loadRegion("skill2.png");
		tankRegion3 = loadRegion("skill3.png");
		tankRegion4 = loadRegion("skill4.png");
		tankRegion5 = loadRegion("skill5.png");
		tankRegion6 = loadRegion("skill6.png");
		tankRegion7 = loadRegion("skill7.png");
		panelBackgroundRegion = loadRegion(new YandexInterstitialLoadListener(this));
		panelBodyRegion = loadRegion(new AdEventHandler(this));
	}

	void loadShopProgress(SharedPreferences prefs) {
		// A level missing from the file is 0, which setUpgradeStats turns into the base value.
		slot0Level = prefs.getInt("slot0Level", 0);
		slot1Level = prefs.getInt("slot1Level", 0);
		slot2Level = prefs.getInt("slot2Level", 0);
		slot3Level = prefs.getInt("slot3Level", 0);
		slot4Level = prefs.getInt("slot4Level", 0);
		slot5Level = prefs.getInt("slot5Level", 0);
		slot6Level = prefs.getInt("slot6Level", 0);
		slot7Level = prefs.getInt("slot7Level", 0);
		tankLevel0 = prefs.getInt("tankLevel0", 0);
		tankLevel1 = prefs.getInt("tankLevel1", 0);
		tankLevel2 = prefs.getInt("tankLevel2", 0);
		tankLevel3 = prefs.getInt("tankLevel3", 0);
		tankLevel4 = prefs.getInt("tankLevel4", 0);
		tankLevel5 = prefs.getInt("tankLevel5", 0);
		tankLevel6 = prefs.getInt("tankLevel6", 0);
		tankLevel7 = prefs.getInt("tankLevel7", 0);
		// The stats follow the levels just read, so the first round after launch already uses the
		// upgrades bought earlier.
		setUpgradeStats();
	}

	void saveShopProgress(SharedPreferences.Editor editor) {
		// Only the levels are written; the prices are not kept.
		editor.putInt("slot0Level", slot0Level);
		editor.putInt("slot1Level", slot1Level);
		editor.putInt("slot2Level", slot2Level);
		editor.putInt("slot3Level", slot3Level);
		editor.putInt("slot4Level", slot4Level);
		editor.putInt("slot5Level", slot5Level);
		editor.putInt("slot6Level", slot6Level);
		editor.putInt("slot7Level", slot7Level);
		editor.putInt("tankLevel0", tankLevel0);
		editor.putInt("tankLevel1", tankLevel1);
		editor.putInt("tankLevel2", tankLevel2);
		editor.putInt("tankLevel3", tankLevel3);
		editor.putInt("tankLevel4", tankLevel4);
		editor.putInt("tankLevel5", tankLevel5);
		editor.putInt("tankLevel6", tankLevel6);
		editor.putInt("tankLevel7", tankLevel7);
	}

	/** After a purchase in either grid: the stats follow the new level, and the levels and coins are saved. */
	void applyUpgradeStats() {
		setUpgradeStats();
		// saveProgress writes the coins as well, so the coins spent are stored together with the
		// new level.
		saveProgress();
	}

	/** Sets the stats a round reads from the levels of both grids; level 0 gives the base value. */
	void setUpgradeStats() {
		// weapon grid: the damage of each weapon, the dust cloud's reach and the rockets' fan
		machineGunDamage = 1.0f + 0.25f * slot0Level;
		shotgunDamage = 1.0f + 0.25f * slot1Level;
		// For example, slot2Level 3 gives a rifle damage of 2 + 0.5 × 3 = 3.5.
		rifleDamage = 2.0f + 0.5f * slot2Level;
		rocketDamage = 0.2f + 0.05f * slot3Level;
		explosionDamage = 0.5f + 0.25f * slot4Level;
		// Milliseconds: level 5 gives 500 + 500 = 1000.
		dustDuration = 500 + 100 * slot5Level;
		laserDamage = 1.0f + 0.25f * slot6Level;
		// Capped at 5, so slot7Level 4 or more gives rocketLevel 5, and level 0 gives 1.
		rocketLevel = Math.min(1 + slot7Level, 5);
		// skills grid: the tank
		playerMaxHealth = 100 + 20 * tankLevel0;
		maxEnergy = 100 + 20 * tankLevel1;
		energyRegen = 1 + tankLevel2;
		// Both are milliseconds: tankLevel3 2 gives a 7000 ms boost, and tankLevel4 5 gives
		// bonuses 18000 ms.
		speedBoostDuration = 5000 + 1000 * tankLevel3;
		bonusLifetime = 8000 + 2000 * tankLevel4;
		shotgunPellets = 5 + tankLevel5;
		// The intervals shrink as the level rises. tankLevel6 5 gives 150 − 75 = 75 ms between
		// machine-gun shots, and tankLevel7 5 gives 300 ms between rifle shots. With levels 0 to 5
		// both stay positive.
		machineGunInterval = 150 - 15 * tankLevel6;
		rifleInterval = 600 - 60 * tankLevel7;
	}

	// ---- the round ----

	// The round: its physics, level and mode, and the ticks of GameUpdateHandler (times in ms).
	org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld;
	com.badlogic.gdx.physics.box2d.FixtureDef fixtureDef;
	com.badlogic.gdx.physics.box2d.Body tankBody;
	/**
	 * 1 to 3. spawnEnemy takes one third of spawnPools for each level.
	 */
	int currentLevel = 1;
	/** Only "surviveMode" spawns enemies, one each enemySpawnInterval. */
	String gameMode = "surviveMode";
	/**
	 * Each tick has an interval and the time it last ran. resetGame sets all three last times to
	 * the start of the round.
	 */
	long enemySpawnInterval = 3000L;
	long lastEnemySpawnTime;
	long enemyUpdateInterval = 50L;
	long lastEnemyUpdateTime;
	long slowUpdateInterval = 1000L;
	long lastSlowUpdateTime;
	/** True while a round runs; the weapon slot buttons then choose the weapon. */
	boolean slotSelectionActive;
	/** The slot last pressed; slot n fires weapon type n (slot 0, the pistol, fires nothing). */
	int selectedSlot = 1;
	/**
	 * The weapon that fires. During a round onSlotButtonPressed copies selectedSlot into it, and
	 * resetGame sets both back to 1, the machine gun.
	 */
	int weaponType = 1;
	/**
	 * Cleared by onAmmoEmpty, loseRound, setMenuVisible and resetGame.
	 */
	boolean firing;

	// The tank: its size, speed (4 is the unboosted speed), health, energy and aim.
	float tankWidth = 64.0f;
	float tankHeight = 64.0f;
	/**
	 * applyUpgrade raises it to boostedTankSpeed, and resetGame sets it back to 4.
	 */
	float tankSpeed = 4.0f;
	float boostedTankSpeed = 7.0f;
	/**
	 * When the current boost began, in the same milliseconds as currentTime.
	 */
	long speedBoostStartTime;
	float rotationFactor = 1.0f;
	/**
	 * A float, so damage can take fractions. updateHealthBars shows it truncated and never below
	 * 0.
	 */
	float playerHealth = 100.0f;
	int energy;
	float aimAngle;
	float aimAngleRadians;
	// The round's clock: timeLimit seconds from continueTime; the +time skill (TimeButton) restarts it.
	float baseTimeLimit = 60.0f;
	/**
	 * resetGame copies baseTimeLimit here at the start of every round.
	 */
	float timeLimit = 60.0f;
	/**
	 * Where the clock starts, in milliseconds. updateRoundClock counts the seconds since then.
	 */
	long continueTime;
	org.andengine.entity.text.Text roundClockText;
	ExplosionSprite playerExplosion;
	float explosionRadius = 48.0f;
	int explosionLayer = 8;
	TiledTextureRegion playerTankRegion;
	TextureRegion turretRegion;

	// The HUD: joystick (its radius is the joystick's full size, its centre in its own
	// coordinates), energy bar, health bars, skills and weapon slots.
	org.andengine.entity.sprite.Sprite joystickKnob;
	float joystickRadius = 150.0f;
	float joystickCenterX = 75.0f;
	float joystickCenterY = 75.0f;
	float knobSize = 60.0f;
	/**
	 * The joystick's last direction. loseRound zeroes both, so the tank stops when the round is
	 * lost.
	 */
	float moveX;
	float moveY;
	org.andengine.entity.primitive.Line energyBar;
	Entity healthBarLayer;
	HealthBarSprite playerHealthBar;
	float healthBarSize = 52.0f;
	int healthBarZIndex = 10;
	float upgradeIconSize = 64.0f;
	/**
	 * The alpha of a used skill until it is ready again. resetGame puts every skill back to 1.
	 */
	float usedButtonAlpha = 0.4f;
	/**
	 * The three skill buttons, filled in createPlayerHud and made ready again by resetGame at each
	 * round.
	 */
	ArrayList cooldownSprites = new ArrayList();
	float bombButtonSize = 160.0f;
	float bombDamage = 1.0f;
	Sound bombButtonSound;
	Sound bombSound;
	TextureRegion joystickRegion, knobRegion, releaseRegion, healthRegion;
	TiledTextureRegion bombButtonRegion, timeButtonRegion, healButtonRegion;
	/**
	 * Index n holds slot n's image, and createPlayerHud reads indexes 0 to 7.
	 */
	TextureRegion[] slotRegions;

	// The seven weapons: 1 machine gun, 2 shotgun, 3 rifle, 4 rockets (beams), 5 homing missile,
	// 6 dust cloud, 7 laser. Damage, pellets and some intervals are the shop's upgrade stats.
	float bulletSpeed = 600.0f;
	/**
	 * Each weapon keeps its ammo, its maximum and the time of its last shot. refillAmmo fills all
	 * seven, and resetGame zeroes every last-shot time.
	 */
	int machineGunAmmo, machineGunMaxAmmo = 300, machineGunSpread = 3;
	long lastMachineGunShot;
	AmmoText machineGunAmmoText;
	Sound machineGunSound;
	int shotgunAmmo, shotgunMaxAmmo = 40, shotgunSpread = 10;
	long shotgunInterval = 700L, lastShotgunShot;
	AmmoText shotgunAmmoText;
	Sound shotgunSound;
	int rifleAmmo, rifleMaxAmmo = 60, rifleSpread = 1;
	long lastRifleShot;
	AmmoText rifleAmmoText;
	Sound rifleSound;
	int rocketAmmo, rocketMaxAmmo = 30, rocketLevel = 1;
	long rocketInterval = 800L, lastRocketShot;
	AmmoText rocketAmmoText;
	Sound rocketSound;
	int missileAmmo, missileMaxAmmo = 15;
	long missileInterval = 1000L, lastMissileShot;
	float missileWidth = 16.0f;
	float missileHeight = 32.0f;
	AmmoText missileAmmoText;
	Sound missileSound;
	int dustAmmo, dustMaxAmmo = 200;
	long dustInterval = 100L, dustDuration = 500L, lastDustShot;
	float dustSize = 32.0f;
	float dustSpeed = 100.0f;
	AmmoText dustAmmoText;
	org.andengine.audio.music.Music dustMusic;
	TiledTextureRegion dustTextureRegion;
	int laserAmmo, laserMaxAmmo = 100;
	long laserInterval = 200L, lastLaserShot;
	float laserDamage = 1.0f;
	float blastSize = 64.0f;
	float cannonWidth = 16.0f;
	float cannonHeight = 100.0f;
	AmmoText laserAmmoText;
	org.andengine.audio.music.Music laserMusic;
	TiledTextureRegion blastRegion, cannonRegion;

	// The shots and effects, their sizes and layers, and the lists of those on the field.
	float projectileSize = 12.0f;
	int spriteLayer = 6;
	float beamWidth = 16.0f;
	float beamDamage = 0.05f;
	long beamLifetime = 300L;
	int beamZIndex = 6;
	TextureRegion beamTextureRegion;
	float impactSize = 64.0f;
	TiledTextureRegion effectTextureRegion, bonusRegion;
	ArrayList projectileSprites = new ArrayList();
	ArrayList movingSprites = new ArrayList();
	ArrayList homingMissiles = new ArrayList();
	ArrayList dustSprites = new ArrayList();
	ArrayList blastSprites = new ArrayList();
	ArrayList shells = new ArrayList();
	ArrayList bonusItems = new ArrayList();

	// The pool of the laser's blasts (the other shots' pools are the enemies area's).
	FieldPool<BlastSprite> blastPool;

	void loadPlayerTextures() {
		// Two frames side by side.
		playerTankRegion = loadTiledRegion("playertank.png", 2, 1);
		turretRegion = loadRegion("playerturret.png");
		joystickRegion = loadRegion(new AdShowListener(this, 0));
		knobRegion = loadRegion("joystickknob.png");
		releaseRegion = loadRegion("joystickrelease.png");
		healthRegion = loadRegion("health.png");
		bombButtonRegion = loadTiledRegion("bombbutton.png", 1, 1);
		timeButtonRegion = loadTiledRegion("timebutton.png", 1, 1);
		healButtonRegion = loadTiledRegion("healbutton.png", 1, 1);
		// slot n shows weapon type n
		slotRegions = new TextureRegion[] { loadRegion(new PistolButtonStreamOpener(this)),
				loadRegion(new UsiButtonOpener(this)), loadRegion(new UnityShowListener(this, 1)),
				loadRegion(new LogoOrButtonStreamOpener(this, 1)), loadRegion(new RpgButtonStreamOpener(this)),
				loadRegion(new AtomicButtonStreamOpener(this)), loadRegion(new PoisonButtonStreamOpener(this)),
				loadRegion(new InstaOrLaserStreamOpener(this, 1)) };
		projectileTextureRegion = loadRegion(new AdShowListener(this, 1));
		missileRegion = loadTiledRegion("missile.png", 4, 1);
		beamTextureRegion = loadRegion(new YandexRewardedLoadListener(this, 1));
		cannonRegion = loadTiledRegion("laserbeam.png", 4, 1);
		blastRegion = loadTiledRegion("blast.png", 4, 1);
		effectTextureRegion = loadTiledRegion("effect.png", 4, 1);
		dustTextureRegion = loadTiledRegion("dust.png", 4, 1);
		bonusRegion = loadTiledRegion("bonus.png", 3, 1);
		bombButtonSound = loadSound("bombbutton.wav");
		bombSound = loadSound("bomb.wav");
		machineGunSound = loadSound("machinegun.wav");
		shotgunSound = loadSound("shotgun.wav");
		rifleSound = loadSound("rifle.wav");
		rocketSound = loadSound("rocket.wav");
		missileSound = loadSound("missile.wav");
		try {
			dustMusic = org.andengine.audio.music.MusicFactory.createMusicFromAsset(getMusicManager(), this, "sfx/dust.wav");
			laserMusic = org.andengine.audio.music.MusicFactory.createMusicFromAsset(getMusicManager(), this, "sfx/laser.wav");
		} catch (IOException e) {
			throw new IllegalStateException("Music can't be loaded", e);
		}
	}

	/**
	 * The round's world and HUD: the physics world (it steps as an update handler of gameScene),
	 * the walls around the map, the tank, the pool of the laser's blasts, and on the HUD the joystick, the
	 * energy and health bars, the skills and the weapon slot buttons with their ammo counts.
	 */
	void createPlayerHud() {
		final VertexBufferObjectManager vbom = vertexBufferObjectManager;
		// Zero gravity, and false keeps any body from sleeping.
		physicsWorld = new org.andengine.extension.physics.box2d.PhysicsWorld(new com.badlogic.gdx.math.Vector2(0, 0), false);
		// Density 1, elasticity 0 and friction 0.5. createEnemyPools later changes this
		// definition's mask for the enemy kinds.
		fixtureDef = org.andengine.extension.physics.box2d.PhysicsFactory.createFixtureDef(1.0f, 0.0f, 0.5f);
		gameScene.registerUpdateHandler(physicsWorld);
		// gameLayer holds the walls, the tank, the turret and the player's explosion. Every
		// FieldPool item is attached here later.
		gameLayer = new Entity();
		gameScene.attachChild(gameLayer);

		// The walls hold in the tank only (category 4 meets only the tank's category 2), so
		// enemies can still come in from outside the map.
		final com.badlogic.gdx.physics.box2d.FixtureDef wallFixture = org.andengine.extension.physics.box2d.PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.5f);
		wallFixture.filter.categoryBits = 4;
		wallFixture.filter.maskBits = 2;
		// Each row gives x, y, width and height: a 32-pixel strip just outside the left, right,
		// top and bottom edges. The tank can therefore reach every edge but never leave the field.
		final float[][] walls = { { -32, 0, 32, mapHeight }, { mapWidth, 0, 32, mapHeight }, { 0, -32, mapWidth, 32 }, { 0, mapHeight, mapWidth, 32 } };
		for (final float[] w : walls) {
			final PhysicsRectangle wall = new PhysicsRectangle(w[0], w[1], w[2], w[3], vbom);
			wall.body = org.andengine.extension.physics.box2d.PhysicsFactory.createBoxBody(physicsWorld, wall,
					com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixture);
			// The walls are static bodies, so nothing moves them.
			gameLayer.attachChild(wall);
		}

		// The tank is centred: with a 64 by 64 tank, its corner is at 368, 208.
		playerTank = new PlayerTank(this, mapWidth / 2 - tankWidth / 2, mapHeight / 2 - tankHeight / 2, vbom);
		gameLayer.attachChild(playerTank);
		// The turret is attached beside the tank on gameLayer, not as the tank's child.
		gameLayer.attachChild(playerTank.turret);
		final com.badlogic.gdx.physics.box2d.FixtureDef tankFixture = org.andengine.extension.physics.box2d.PhysicsFactory.createFixtureDef(1.0f, 0.0f, 0.5f);
		// Category 2 is the bit that the walls' mask picks out and that the enemies' mask leaves
		// out.
		tankFixture.filter.categoryBits = 2;
		tankBody = org.andengine.extension.physics.box2d.PhysicsFactory.createBoxBody(physicsWorld, playerTank,
				com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody, tankFixture);
		// Fixed rotation keeps collisions from spinning the body.
		tankBody.setFixedRotation(true);
		// The body moves the tank; the joystick turns it.
		physicsWorld.registerPhysicsConnector(new org.andengine.extension.physics.box2d.PhysicsConnector(playerTank, tankBody, true, false));
		// The player's explosion waits hidden and frozen until loseRound places, shows and
		// animates it.
		playerExplosion = new ExplosionSprite(this, vbom);
		playerExplosion.setVisible(false);
		playerExplosion.setIgnoreUpdate(true);
		gameLayer.attachChild(playerExplosion);

		// The laser's blasts have their own pool, and they sit in blastSprites while they are out.
		blastPool = new FieldPool<BlastSprite>() {
			@Override
			BlastSprite allocate() {
				return new BlastSprite(MainActivity.this, resetX, resetY, vertexBufferObjectManager);
			}

			@Override
			ArrayList activeList() {
				return blastSprites;
			}
		};

		healthBarLayer = new Entity();
		// Z index 10 puts the health bar layer above the other HUD children once sortChildren runs
		// below.
		healthBarLayer.setZIndex(healthBarZIndex);
		hud.attachChild(healthBarLayer);
		// The energy bar's length in pixels is the energy (see GameUpdateHandler).
		energyBar = new org.andengine.entity.primitive.Line(10, 25, 10, 25, 5, vbom);
		energyBar.setColor(0.2f, 0.6f, 1.0f);
		hud.attachChild(energyBar);
		playerHealthBar = new HealthBarSprite(this, 10, 45, healthRegion, vbom);
		hud.attachChild(playerHealthBar);

		// The release area lies behind the joystick, so a touch on the joystick reaches the
		// joystick first.
		final ReleaseButtonSprite release = new ReleaseButtonSprite(this, 0, 480 - 200, 200, 200, releaseRegion, vbom);
		// Almost transparent, so the release area barely shows behind the joystick.
		release.setAlpha(0.2f);
		hud.attachChild(release);
		hud.registerTouchArea(release);
		final JoystickSprite joystick = new JoystickSprite(this, 480 - joystickRadius - 25, joystickRadius, joystickRadius, joystickRegion, vbom);
		// Centred on the joystick's centre: 75 − 30 = 45 on each axis puts the middle of the
		// 60-pixel knob at 75, 75.
		joystickKnob = new org.andengine.entity.sprite.Sprite(joystickCenterX - knobSize / 2, joystickCenterY - knobSize / 2, knobSize, knobSize, knobRegion, vbom);
		joystick.attachChild(joystickKnob);
		hud.attachChild(joystick);
		hud.registerTouchArea(joystick);

		// The skills: bomb, +time and heal, top right.
		final CooldownSprite[] skills = { new BombButton(this, 800 - 3 * (upgradeIconSize + 10), 5, bombButtonSize, bombButtonRegion, vbom),
				new TimeButton(this, 800 - 2 * (upgradeIconSize + 10), 0, 5, timeButtonRegion, vbom),
				new HealButton(this, 800 - (upgradeIconSize + 10), 0, 5, healButtonRegion, vbom) };
		// With 64-pixel icons and 10-pixel gaps the skills sit at x 578, 652 and 726. Each starts
		// with one charge and is listed in cooldownSprites for resetGame.
		for (final CooldownSprite skill : skills) {
			skill.charges = 1;
			hud.attachChild(skill);
			hud.registerTouchArea(skill);
			cooldownSprites.add(skill);
		}

		// The weapon slot buttons along the bottom right, each with its ammo bar above and its
		// count below.
		final float step = healthBarSize + 6;
		final float slotX = 800 - 8 * step;
		final float slotY = 480 - healthBarSize - 30;
		final float s = healthBarSize;
		final HealthBarSprite[] slots = { new WeaponSlot0Button(this, slotX, slotY, s, s, slotRegions[0], vbom),
				new WeaponSlot1Button(this, slotX + step, slotY, s, s, slotRegions[1], vbom),
				new WeaponSlot2Button(this, slotX + 2 * step, slotY, s, s, slotRegions[2], vbom),
				new WeaponSlot3Button(this, slotX + 3 * step, slotY, s, s, slotRegions[3], vbom),
				new WeaponSlot4Button(this, slotX + 4 * step, slotY, s, s, slotRegions[4], vbom),
				new WeaponSlot5Button(this, slotX + 5 * step, slotY, s, s, slotRegions[5], vbom),
				new WeaponSlot6Button(this, slotX + 6 * step, slotY, s, s, slotRegions[6], vbom),
				new WeaponSlot7Button(this, slotX + 7 * step, slotY, s, s, slotRegions[7], vbom) };
		// Every slot button is a touch area from the start, whether a round runs or not.
		for (final HealthBarSprite slot : slots) {
			hud.attachChild(slot);
			hud.registerTouchArea(slot);
		}
		// Slot 0, the pistol, has no ammo text; slots 1 to 7 each get one.
		machineGunAmmoText = new AmmoText(this, slots[1]);
		shotgunAmmoText = new AmmoText(this, slots[2]);
		rifleAmmoText = new AmmoText(this, slots[3]);
		rocketAmmoText = new AmmoText(this, slots[4]);
		missileAmmoText = new AmmoText(this, slots[5]);
		dustAmmoText = new AmmoText(this, slots[6]);
		laserAmmoText = new AmmoText(this, slots[7]);
		final AmmoText[] ammoTexts = { machineGunAmmoText, shotgunAmmoText, rifleAmmoText, rocketAmmoText, missileAmmoText,
				dustAmmoText, laserAmmoText };
		for (final AmmoText ammoText : ammoTexts) {
			hud.attachChild(ammoText);
		}
		// At the top, near the middle. The text holds at most 5 characters.
		roundClockText = new org.andengine.entity.text.Text(390, 5, mainFont, "0", 5, vbom);
		hud.attachChild(roundClockText);
		// Sorting applies the z indexes set above, such as the health bar layer's 10.
		hud.sortChildren();
	}

	/**
	 * A level button of the level menu (1 to 3; spawnEnemy picks its kinds by currentLevel). The
	 * loading scene shows until the one-shot timer of CoinSceneSwitcher starts the round.
	 */
	void startLevel(int level) {
		currentLevel = level;
		gameMode = "surviveMode";
		// The HUD is removed while the loading scene shows.
		camera.setHUD(null);
		mEngine.setScene(loadingScene);
		// The back key has no case for this name, so it does nothing while the level loads.
		currentSceneName = "loadingInGameScene";
		// The timer fires once, half a second later. The level menu scene reaches the callback
		// inside a SceneHolder.
		mEngine.registerUpdateHandler(new TimerHandler(0.5f, new CoinSceneSwitcher(new SceneHolder(coinsScene))));
	}

	/** Readies a round: the tank and HUD as new, full health and ammo, the skills ready, score 0. */
	void resetGame() {
		// Clearing first sets slotSelectionActive to false, so the old enemies' explosions cannot
		// end this round. It becomes true again only at the end of this method.
		clearEnemies();
		gameScene.prepareLevel();
		score = 0;
		// Health comes from playerMaxHealth, so health upgrades bought since the last round count.
		playerHealth = playerMaxHealth;
		updateHealthBars();
		energy = 0;
		// The bar is a line from x 10 to x 10 + energy, so at 0 energy it has no length.
		energyBar.setPosition(10.0f, 25.0f, energy + 10.0f, 25.0f);
		tankSpeed = 4.0f;
		firing = false;
		selectedSlot = 1;
		weaponType = 1;
		// refillAmmo also redraws the seven ammo texts.
		refillAmmo();
		final long now = System.currentTimeMillis();
		currentTime = now;
		lastEnemySpawnTime = now;
		lastEnemyUpdateTime = now;
		lastSlowUpdateTime = now;
		// Zeroed last-shot times let each weapon fire its first shot at once, because the current
		// time in milliseconds is far past any interval.
		lastMachineGunShot = lastShotgunShot = lastRifleShot = lastRocketShot = lastMissileShot = lastDustShot = lastLaserShot = 0;
		timeLimit = baseTimeLimit;
		continueTime = now;
		for (final CooldownSprite skill : (ArrayList<CooldownSprite>) cooldownSprites) {
			skill.ready = true;
			skill.elapsed = 0;
			skill.setAlpha(1.0f);
			// Unregistering first keeps a skill that was never pressed from being a touch area
			// twice. A used HealButton has already taken itself out.
			hud.unregisterTouchArea(skill);
			hud.registerTouchArea(skill);
		}
		playerTank.setVisible(true);
		playerTank.turret.setVisible(true);
		// This comes last, so damage and the clock can end the round only once the round is fully
		// set up.
		slotSelectionActive = true;
	}

	void refillAmmo() {
		machineGunAmmo = machineGunMaxAmmo;
		shotgunAmmo = shotgunMaxAmmo;
		rifleAmmo = rifleMaxAmmo;
		rocketAmmo = rocketMaxAmmo;
		missileAmmo = missileMaxAmmo;
		dustAmmo = dustMaxAmmo;
		laserAmmo = laserMaxAmmo;
		// The texts must exist before the first refill, which createPlayerHud ensures.
		machineGunAmmoText.setAmmo(machineGunAmmo, machineGunMaxAmmo);
		shotgunAmmoText.setAmmo(shotgunAmmo, shotgunMaxAmmo);
		rifleAmmoText.setAmmo(rifleAmmo, rifleMaxAmmo);
		rocketAmmoText.setAmmo(rocketAmmo, rocketMaxAmmo);
		missileAmmoText.setAmmo(missileAmmo, missileMaxAmmo);
		dustAmmoText.setAmmo(dustAmmo, dustMaxAmmo);
		laserAmmoText.setAmmo(laserAmmo, laserMaxAmmo);
	}

	/**
	 * A weapon slot button: during a round (locked false) the weapon becomes the one of
	 * selectedSlot, which the button has just set. Outside a round (locked true) nothing changes.
	 */
	void onSlotButtonPressed(boolean locked, HealthBarSprite button) {
		if (!locked) {
			weaponType = selectedSlot;
		}
	}

	/** The selected weapon is empty: firing stops until the next touch. */
	void onAmmoEmpty() {
		firing = false;
	}

	/** Every way an enemy hits the player: the damage comes off the health, and at no health the round is lost. */
	void damagePlayer(float damage) {
		// Health may go below 0; updateHealthBars then shows 0.
		playerHealth -= damage;
		updateHealthBars();
		// loseRound clears slotSelectionActive, so later hits in the same loss do not call it
		// again.
		if (playerHealth <= 0 && slotSelectionActive) {
			loseRound();
		}
	}

	/** Each frame of a round: the seconds left on the clock are shown, and at none the round is lost. */
	void updateRoundClock() {
		// For example, timeLimit 60 and 59 200 ms since continueTime leave 0.8 seconds, which ceil
		// shows as 1. Past the limit the value is negative and 0 is shown.
		final float secondsLeft = timeLimit - (currentTime - continueTime) / 1000.0f;
		roundClockText.setText(Integer.toString((int) Math.ceil(Math.max(secondsLeft, 0))));
		if (secondsLeft <= 0 && slotSelectionActive) {
			loseRound();
		}
	}

	/**
	 * The round ends: the tank blows up, and when its explosion ends GameOverAnimationListener shows
	 * the menu and saves. The round's score goes to the total score.
	 */
	void loseRound() {
		// Cleared first, so that damagePlayer and updateRoundClock stop calling this method and
		// later explosions cannot count as a loss.
		slotSelectionActive = false;
		firing = false;
		moveX = 0;
		moveY = 0;
		// The score moves to the total here. highScore is raised separately by prepareSave.
		totalScore += score;
		playerTank.setVisible(false);
		playerTank.turret.setVisible(false);
		// The explosion's corner goes explosionRadius, 48 pixels, left of and above the tank's
		// centre.
		playerExplosion.setPosition(tankCenterX - explosionRadius, tankCenterY - explosionRadius);
		playerExplosion.setVisible(true);
		playerExplosion.setIgnoreUpdate(false);
		// Frames 0 to 3 play at 100 ms each without a loop, about 400 ms in all, and then
		// playerExplosion.listener runs.
		playerExplosion.animate(new long[] { 100, 100, 100, 100 }, 0, 3, false, playerExplosion.listener);
		if (explosionSound != null && soundEnabled) {
			explosionSound.play();
		}
	}

	void updateHealthBars() {
		// Truncates to whole points and clamps at 0: health 37.9 shows as 37, and −5 shows as 0.
		playerHealthBar.setProgress((int) Math.max(playerHealth, 0), playerMaxHealth);
	}

	/** Shows the level menu again (true), after a round. */
	void setMenuVisible(boolean visible) {
		// false changes nothing.
		if (visible) {
			firing = false;
			showMainMenu();
		}
	}

	/** Bomb drops a bonus of a random type, centred where it blew up. */
	void spawnPickup(float x, float y) {
		// nextInt(3) gives 0, 1 or 2, the three types that applyUpgrade handles.
		final BonusItem bonus = new BonusItem(this, x, y, random.nextInt(3));
		// Pickups are new objects, not pooled. removeBonusItem drops them from the list and
		// detaches them.
		gameLayer.attachChild(bonus);
		bonusItems.add(bonus);
	}

	/** A bonus picked up: 0 heals fully, 1 boosts the speed for speedBoostDuration, 2 refills the ammo. */
	void applyUpgrade(int type) {
		if (type == 0) {
			playerHealth = playerMaxHealth;
			updateHealthBars();
		} else if (type == 1) {
			tankSpeed = boostedTankSpeed;
			speedBoostStartTime = currentTime;
		} else {
			// Every type other than 0 and 1 ends up here, type 2 included.
			refillAmmo();
		}
		// The null check lets the game run with the sound missing.
		if (soundEnabled && dailyBonusSound != null) {
			dailyBonusSound.play();
		}
	}

	static void removeBonusItem(MainActivity activity, BonusItem bonus) {
		activity.bonusItems.remove(bonus);
		bonus.detachSelf();
	}

	/** A beam (rocket) whose lifetime is over goes back to the pool createMovingSprite takes it from. */
	static void removeBeam(MainActivity activity, MovingSprite beam) {
		activity.movingSpritePool.recyclePoolItem(beam);
	}

	static BlastSprite createBlastSprite(MainActivity activity) {
		return activity.blastPool.obtainPoolItem();
	}

	static void recycleBlastSprite(BlastSprite blast, int tag) {
		// finished is set before the blast goes back to blastPool, which hides it and drops it
		// from blastSprites.
		blast.finished = true;
		blast.activity.blastPool.recyclePoolItem(blast);
	}

	// ---- enemies: pools, projectiles and effects ----

	// The pools. Each makes its sprites, attaches them once to the scene or layer its file names
	// and, on recycle, hides them and drops them from the list that GameUpdateHandler scans.
	ArmoredTankPool armoredTankPool;
	GreenCannonPool greenCannonPool;
	BonusSpritePool bonusSpritePool;
	CannonPool cannonPool0, cannonPool1;
	EffectPool effectPool0, effectPool1;
	EnemyPool enemyPool0, enemyPool1, enemyPool2;
	EnemyTankPool enemyTankPool;
	EntityPool entityPool0, entityPool1, entityPool2, entityPool3;
	EntityPool2 entityPool20, entityPool21;
	HeavyTankPool heavyTankPool;
	MixedEntityPool mixedEntityPool0, mixedEntityPool1;
	MultiTypeEntityPool multiTypeEntityPool0, multiTypeEntityPool1, multiTypeEntityPool2;
	MultiTypePool multiTypePool0, multiTypePool1, multiTypePool2;
	RedBlockPool redBlockPool;
	ScoreTankPool scoreTankPool;
	ShellPool shellPool0, shellPool1;
	SpritePool spritePool0, spritePool1;
	SpritePool2 spritePool20, spritePool21;
	SpritePool3 spritePool30, spritePool31, spritePool32;
	SpritePool4 spritePool40, spritePool41, spritePool42;
	TankEntityPool tankEntityPool0, tankEntityPool1;
	TankPool tankPool0, tankPool1;
	TankSpritePool tankSpritePool;
	TankSpritePool2 tankSpritePool20, tankSpritePool21;
	TwinBulletPool twinBulletPool;
	TypedSpritePool typedSpritePool0, typedSpritePool1;
	VehiclePool vehiclePool0, vehiclePool1;
	YellowTankPool yellowTankPool;
	// pools for the kinds and shots that no pool class holds
	FieldPool<HeavyTank2> heavyTank2Pool;
	FieldPool<ChaserScoreTank> chaserScoreTankPool;
	FieldPool<YellowTank2> yellowTank2Pool;
	FieldPool<ProjectileSprite> projectileSpritePool;
	FieldPool<MovingSprite> movingSpritePool;
	/** The pools spawnEnemy draws from: level 1 the first third, level 2 two thirds, level 3 all. */
	org.andengine.util.adt.pool.GenericPool[] spawnPools;

	/** The layer that ArmoredTankPool, TypedSpritePool and VehiclePool attach their units to. */
	Entity unitLayer;
	// what is on the field that no other list holds
	ArrayList activeExplosions = new ArrayList();
	ArrayList activeSpinningSprites = new ArrayList();
	ArrayList particles = new ArrayList();

	TiledTextureRegion explosionRegion;
	TiledTextureRegion flameRegion;
	TiledTextureRegion spinnerTextureRegion;
	TextureRegion physicsSpriteTextureRegion;
	TextureRegion bulletTexture;
	int explosionZIndex = 8;
	int physicsSpriteZIndex = 7;
	int spinnerZIndex = 5;
	float flameTileWidth = 40.0f;
	float flameTileHeight = 40.0f;
	float physicsSpriteSize = 8.0f;
	float spinnerSize = 48.0f;
	/** Sparks fly off at up to this many pixels a second on each axis. */
	int physicsSpriteMaxSpeed = 100;
	// lifetimes in milliseconds
	long physicsSpriteLifetime = 300;
	long bulletLifetime = 3000;
	long projectileLifetime = 3000;

	void loadEnemyTextures() {
		explosionRegion = loadTiledRegion("enemyexplosion.png", 4, 1);
		flameRegion = loadTiledRegion("flame.png", 4, 1);
		spinnerTextureRegion = loadTiledRegion("spinner.png", 1, 1);
		physicsSpriteTextureRegion = loadRegion(new RedBloodDropOpener(this));
		bulletTexture = loadRegion(new RewardedAdListener(this));
	}

	void createEnemyPools() {
		// The kinds' bodies (Bomb) push each other but not the tank (category 2): a contact attack
		// lands when a kind overlaps the tank, which a body held off by the tank's body never does.
		fixtureDef.filter.maskBits = (short) ~2;
		// The unit layer goes on gameScene beside gameLayer, for the pools that attach their units
		// there.
		unitLayer = new Entity();
		gameScene.attachChild(unitLayer);
		// The pools only check their region for null. Each gets the one its sprites draw with, but
		// SpritePool's particles, whose plain region it does not take.
		armoredTankPool = new ArmoredTankPool(this, kamikazeTexture);
		// GreenCannonPool throws on a null region, so loadEnemyKindTextures must have loaded
		// greenCannonRegion first.
		greenCannonPool = new GreenCannonPool(this, greenCannonRegion);
		bonusSpritePool = new BonusSpritePool(this, attackingEnemyRegion);
		cannonPool0 = new CannonPool(this, chaserTextureRegion, 0);
		cannonPool1 = new CannonPool(this, turretTexture, 1);
		effectPool0 = new EffectPool(this, helicopterRegion, 0);
		effectPool1 = new EffectPool(this, shooterTexture, 1);
		enemyPool0 = new EnemyPool(this, enemyTankRegion, 0);
		enemyPool1 = new EnemyPool(this, homingEnemyRegion, 1);
		enemyPool2 = new EnemyPool(this, explosionRegion, 2);
		enemyTankPool = new EnemyTankPool(this, kamikazeTexture);
		entityPool0 = new EntityPool(this, turretTexture, 0);
		entityPool1 = new EntityPool(this, spinnerTextureRegion, 1);
		entityPool2 = new EntityPool(this, helicopterRegion, 2);
		entityPool3 = new EntityPool(this, effectTextureRegion, 3);
		entityPool20 = new EntityPool2(this, explosionRegion, 0);
		entityPool21 = new EntityPool2(this, shooterTexture, 1);
		heavyTankPool = new HeavyTankPool(this, helicopterRegion);
		mixedEntityPool0 = new MixedEntityPool(this, chaserTankTextureRegion, 0);
		mixedEntityPool1 = new MixedEntityPool(this, kamikazeTexture, 1);
		multiTypeEntityPool0 = new MultiTypeEntityPool(this, homingEnemyRegion, 0);
		multiTypeEntityPool1 = new MultiTypeEntityPool(this, turretTexture, 1);
		multiTypeEntityPool2 = new MultiTypeEntityPool(this, bulletTexture, 2);
		multiTypePool0 = new MultiTypePool(this, chaserTankTextureRegion, 0);
		multiTypePool1 = new MultiTypePool(this, attackingEnemyRegion, 1);
		multiTypePool2 = new MultiTypePool(this, projectileTextureRegion, 2);
		redBlockPool = new RedBlockPool(this, shooterTexture);
		scoreTankPool = new ScoreTankPool(this, helicopterRegion);
		shellPool0 = new ShellPool(this, chaserTankTextureRegion, 0);
		shellPool1 = new ShellPool(this, missileRegion, 1);
		spritePool0 = new SpritePool(this, enemyTankRegion, 0);
		spritePool1 = new SpritePool(this, explosionRegion, 1);
		spritePool20 = new SpritePool2(this, homingEnemyRegion, 0);
		spritePool21 = new SpritePool2(this, kamikazeTexture, 1);
		spritePool30 = new SpritePool3(this, physicsSpriteTextureRegion, 0);
		spritePool31 = new SpritePool3(this, enemyTankRegion, 1);
		spritePool32 = new SpritePool3(this, flameRegion, 2);
		spritePool40 = new SpritePool4(this, chaserTexture, 0);
		spritePool41 = new SpritePool4(this, projectileTextureRegion, 1);
		spritePool42 = new SpritePool4(this, cannonRegion, 2);
		tankEntityPool0 = new TankEntityPool(this, turretTexture, 0);
		tankEntityPool1 = new TankEntityPool(this, explosionRegion, 1);
		tankPool0 = new TankPool(this, shooterTexture, 0);
		tankPool1 = new TankPool(this, chaserTexture, 1);
		tankSpritePool = new TankSpritePool(this, attackingEnemyRegion);
		tankSpritePool20 = new TankSpritePool2(this, enemyTankRegion, 0);
		tankSpritePool21 = new TankSpritePool2(this, dustTextureRegion, 1);
		twinBulletPool = new TwinBulletPool(this, chaserTexture);
		typedSpritePool0 = new TypedSpritePool(this, attackingEnemyRegion, 0);
		typedSpritePool1 = new TypedSpritePool(this, enemyTankRegion, 1);
		vehiclePool0 = new VehiclePool(this, chaserTexture, 0);
		vehiclePool1 = new VehiclePool(this, chaserTankTextureRegion, 1);
		yellowTankPool = new YellowTankPool(this, chaserTextureRegion);
		// All three FieldPool enemy kinds share bombs as their active list, the same list that
		// spawnEnemy fills.
		heavyTank2Pool = new FieldPool<HeavyTank2>() {
			@Override
			HeavyTank2 allocate() {
				return new HeavyTank2(MainActivity.this, resetX, resetY, vertexBufferObjectManager);
			}

			@Override
			ArrayList activeList() {
				return bombs;
			}
		};
		chaserScoreTankPool = new FieldPool<ChaserScoreTank>() {
			@Override
			ChaserScoreTank allocate() {
				return new ChaserScoreTank(MainActivity.this, resetX, resetY, vertexBufferObjectManager);
			}

			@Override
			ArrayList activeList() {
				return bombs;
			}
		};
		yellowTank2Pool = new FieldPool<YellowTank2>() {
			@Override
			YellowTank2 allocate() {
				return new YellowTank2(MainActivity.this, resetX, resetY, vertexBufferObjectManager);
			}

			@Override
			ArrayList activeList() {
				return bombs;
			}

			// a homing enemy, which its reset also put in homingEnemies
			@Override
			protected void onHandleRecycleItem(YellowTank2 item) {
				super.onHandleRecycleItem(item);
				homingEnemies.remove(item);
			}
		};
		// Projectile and moving sprites keep their own lists, apart from the enemies.
		projectileSpritePool = new FieldPool<ProjectileSprite>() {
			@Override
			ProjectileSprite allocate() {
				return new ProjectileSprite(MainActivity.this, resetX, resetY, vertexBufferObjectManager);
			}

			@Override
			ArrayList activeList() {
				return projectileSprites;
			}
		};
		movingSpritePool = new FieldPool<MovingSprite>() {
			@Override
			MovingSprite allocate() {
				return new MovingSprite(MainActivity.this, resetX, resetY, vertexBufferObjectManager);
			}

			@Override
			ArrayList activeList() {
				return movingSprites;
			}
		};
		// The order matters. The first 13 pools are level 1, the next 14 join at level 2 and the
		// last 14 at level 3, which matches spawnEnemy's thirds of 41.
		spawnPools = new org.andengine.util.adt.pool.GenericPool[] {
				// level 1: tanks that drive in and shoot or ram
				effectPool1, effectPool0, enemyTankPool, mixedEntityPool0, spritePool20, enemyPool1, yellowTankPool,
				vehiclePool1, multiTypeEntityPool0, cannonPool0, tankSpritePool20, spritePool31, greenCannonPool,
				// level 2: turrets, aimers and the tank that splits
				spritePool0, vehiclePool0, tankPool0, entityPool0, spritePool21, typedSpritePool1, typedSpritePool0, multiTypePool1,
				redBlockPool, shellPool0, tankEntityPool0, multiTypeEntityPool1, bonusSpritePool, entityPool21,
				// level 3: armour, helicopters, splitters and bonus enemies
				armoredTankPool, cannonPool1, heavyTankPool, heavyTank2Pool, entityPool2, scoreTankPool,
				chaserScoreTankPool, yellowTank2Pool, multiTypePool0, twinBulletPool, spritePool40, tankPool1,
				tankSpritePool, enemyPool0 };
	}

	/**
	 * A pool for what no pool class holds: an item is attached to gameLayer once, reset on obtain and,
	 * on recycle, hidden, frozen and dropped from its list.
	 */
	abstract class FieldPool<T extends Entity> extends org.andengine.util.adt.pool.GenericPool<T> {
		/**
		 * Makes a new item whenever the pool has none free. The item is attached once and never
		 * detached.
		 */
		abstract T allocate();

		/**
		 * The list an item sits on while it is out. Recycling removes it from there.
		 */
		abstract ArrayList activeList();

		@Override
		protected T onAllocatePoolItem() {
			T item = allocate();
			gameLayer.attachChild(item);
			return item;
		}

		@Override
		protected void onHandleObtainItem(T item) {
			// reset is the entity's own and runs on every obtain, the first one included.
			item.reset();
		}

		@Override
		protected void onHandleRecycleItem(T item) {
			// Freezing and hiding keeps a parked item from moving or drawing, although it stays
			// attached.
			item.setIgnoreUpdate(true);
			item.setVisible(false);
			activeList().remove(item);
		}
	}

	/**
	 * Survive mode's spawn: one enemy of a kind picked at random among those of currentLevel (1 to 3),
	 * placed just outside a random edge of the map so it drives in toward the tank, and added to
	 * bombs, the list GameUpdateHandler moves and hits.
	 */
	void spawnEnemy() {
		// With 41 pools, level 1 gives 41 × 1 / 3 = 13 kinds, level 2 gives 27 and level 3 all 41.
		// Levels above 3 are capped at 41. Level 0 gives 0 kinds, and nextInt(0) throws.
		int kinds = Math.min(spawnPools.length, spawnPools.length * currentLevel / 3);
		// Every pool in spawnPools must hand out a Bomb, or this cast fails.
		Bomb enemy = (Bomb) spawnPools[random.nextInt(kinds)].obtainPoolItem();
		float x;
		float y;
		// Each edge is equally likely. Along the chosen edge the position is random but keeps the
		// whole sprite within the map's span.
		switch (random.nextInt(4)) {
		case 0: // above the top edge
			x = random.nextFloat() * (mapWidth - enemy.width);
			// y = −height puts the sprite's bottom exactly on the top edge.
			y = -enemy.height;
			break;
		case 1: // below the bottom edge
			x = random.nextFloat() * (mapWidth - enemy.width);
			y = mapHeight;
			break;
		case 2: // left of the left edge
			x = -enemy.width;
			y = random.nextFloat() * (mapHeight - enemy.height);
			break;
		default: // right of the right edge
			x = mapWidth;
			y = random.nextFloat() * (mapHeight - enemy.height);
			break;
		}
		enemy.setPosition(x, y);
		// The body holds the centre, in metres of 32 pixels; its connector moves the sprite.
		com.badlogic.gdx.math.Vector2 centre = org.andengine.extension.physics.box2d.util.Vector2Pool
				.obtain((x + enemy.width / 2) / 32f, (y + enemy.height / 2) / 32f);
		// For example, a 48-pixel enemy at x 800, y 100 gets its centre at 824 / 32 = 25.75 and
		// 124 / 32 = 3.875 metres.
		enemy.body.setTransform(centre, 0);
		// The vector goes back to Vector2Pool once setTransform has used it.
		org.andengine.extension.physics.box2d.util.Vector2Pool.recycle(centre);
		bombs.add(enemy);
	}

	/**
	 * Before a new round, what the last one left on the field goes back to its pools: each enemy
	 * and kamikaze blows up without splitting or paying coins (resetGame then zeroes the score),
	 * and the enemies' shots are taken away.
	 */
	void clearEnemies() {
		// The remaining spawns and the coins are kept now and restored after the explosions. With
		// remainingSpawns at 0, no splitting kind splits while it blows up.
		final int spawns = remainingSpawns;
		final int keptCoins = coins;
		remainingSpawns = 0;
		// the last round is over: what blows up now can't end it, and resetGame heals the tank after
		slotSelectionActive = false;
		// The loop walks over a copy, because each explode recycles its enemy, which removes it
		// from the list being walked.
		final ArrayList left = new ArrayList(bombs);
		left.addAll(kamikazeBombs);
		for (final Object bomb : left) {
			// An enemy that has already been recycled is frozen by its pool and is skipped, so
			// nothing explodes twice.
			if (!((Bomb) bomb).isIgnoreUpdate()) {
				((Bomb) bomb).explode();
			}
		}
		// These loops also walk over copies, so a recycle that changes a list cannot disturb the
		// loop.
		for (final Object bullet : new ArrayList(bullets)) {
			removeBullet(this, (Bullet) bullet);
		}
		for (final Object projectile : new ArrayList(projectiles)) {
			removeProjectile(this, (Projectile) projectile);
		}
		remainingSpawns = spawns;
		coins = keptCoins;
	}

	// Handing sprites out and taking them back. The caller places what it obtains and adds it to the
	// list it belongs to; a recycle drops it from that list.

	static AnimatedEffect obtainEffect(MainActivity activity) {
		// The kill effects come from entityPool20, and onExplosionFinished returns them there.
		return (AnimatedEffect) activity.entityPool20.obtainPoolItem();
	}

	static Explosion obtainExplosion(MainActivity activity) {
		Explosion explosion = (Explosion) activity.tankEntityPool1.obtainPoolItem();
		// Unlike the other obtains here, this one also puts the explosion on its list.
		activity.activeExplosions.add(explosion);
		return explosion;
	}

	static void releaseExplosion(Explosion explosion, MainActivity activity) {
		activity.tankEntityPool1.recyclePoolItem(explosion);
	}

	static PhysicsSprite createPhysicsSprite(MainActivity activity) {
		return (PhysicsSprite) activity.spritePool30.obtainPoolItem();
	}

	static void recyclePhysicsSprite(MainActivity activity, PhysicsSprite sprite) {
		activity.spritePool30.recyclePoolItem(sprite);
	}

	static Flame createFlame(MainActivity activity) {
		return (Flame) activity.spritePool32.obtainPoolItem();
	}

	static void releaseFlame(MainActivity activity, Flame flame) {
		activity.spritePool32.recyclePoolItem(flame);
	}

	static Bullet createBullet(MainActivity activity) {
		// Enemy bullets come from multiTypeEntityPool2, and clearEnemies returns every listed
		// bullet before a new round.
		return (Bullet) activity.multiTypeEntityPool2.obtainPoolItem();
	}

	static void removeBullet(MainActivity activity, Bullet bullet) {
		activity.multiTypeEntityPool2.recyclePoolItem(bullet);
	}

	static Projectile obtainProjectile(MainActivity activity) {
		// Enemy projectiles come from spritePool41 and go back through removeProjectile, including
		// from clearEnemies.
		return (Projectile) activity.spritePool41.obtainPoolItem();
	}

	static void removeProjectile(MainActivity activity, Projectile projectile) {
		activity.spritePool41.recyclePoolItem(projectile);
	}

	static KamikazeBomb createKamikaze(MainActivity activity) {
		// Kamikazes come from mixedEntityPool1 and go back through removeKamikaze. clearEnemies
		// explodes the ones still listed in kamikazeBombs.
		return (KamikazeBomb) activity.mixedEntityPool1.obtainPoolItem();
	}

	static TwinBullet obtainTwinBullet(MainActivity activity) {
		return (TwinBullet) activity.twinBulletPool.obtainPoolItem();
	}

	static void releaseTwinBullet(MainActivity activity, TwinBullet twinBullet) {
		activity.twinBulletPool.recyclePoolItem(twinBullet);
	}

	static GreenTank obtainGreenTank(MainActivity activity) {
		return (GreenTank) activity.vehiclePool0.obtainPoolItem();
	}

	static void releaseGreenTank(MainActivity activity, GreenTank greenTank) {
		activity.vehiclePool0.recyclePoolItem(greenTank);
	}

	static SplittingSprite obtainChaserEnemy(MainActivity activity) {
		return (SplittingSprite) activity.spritePool40.obtainPoolItem();
	}

	static void recycleChaserEnemy(MainActivity activity, SplittingSprite sprite) {
		activity.spritePool40.recyclePoolItem(sprite);
	}

	static SplitProjectileSprite obtainSplitProjectile(MainActivity activity) {
		return (SplitProjectileSprite) activity.tankPool1.obtainPoolItem();
	}

	static void recycleSplitProjectile(MainActivity activity, SplitProjectileSprite sprite) {
		activity.tankPool1.recyclePoolItem(sprite);
	}

	static HomingEnemyBlast obtainHomingEnemyBlast(MainActivity activity) {
		// The blast goes back to enemyPool2 by itself when its animation ends.
		return (HomingEnemyBlast) activity.enemyPool2.obtainPoolItem();
	}

	static void recycleAttackingEnemy(MainActivity activity, BonusSprite sprite) {
		activity.bonusSpritePool.recyclePoolItem(sprite);
	}

	static void recycleGreenTank(MainActivity activity, GreenTankSprite sprite) {
		activity.spritePool20.recyclePoolItem(sprite);
	}

	static void recycleGreenTurret(MainActivity activity, GreenTurretSprite sprite) {
		activity.typedSpritePool0.recyclePoolItem(sprite);
	}

	static void recycleHomingEnemy(MainActivity activity, ScoringSprite sprite) {
		activity.multiTypeEntityPool0.recyclePoolItem(sprite);
	}

	static void recycleRedTank(MainActivity activity, RedTankSprite sprite) {
		activity.enemyPool1.recyclePoolItem(sprite);
	}

	static void recycleRedTurret(MainActivity activity, RedTurretSprite sprite) {
		activity.multiTypePool1.recyclePoolItem(sprite);
	}

	static void releaseArmoredTank(MainActivity activity, ArmoredTank tank) {
		activity.armoredTankPool.recyclePoolItem(tank);
	}

	static void releaseBonusEnemy(MainActivity activity, BonusEnemy enemy) {
		activity.enemyPool0.recyclePoolItem(enemy);
	}

	static void releaseFastChaserTank(MainActivity activity, FastChaserTank tank) {
		activity.multiTypePool0.recyclePoolItem(tank);
	}

	static void releaseHeavyTank(MainActivity activity, HeavyTank tank) {
		activity.heavyTankPool.recyclePoolItem(tank);
	}

	static void releaseHeavyTank2(MainActivity activity, HeavyTank2 tank) {
		activity.heavyTank2Pool.recyclePoolItem(tank);
	}

	static void releaseRedHelicopter(MainActivity activity, RedHelicopter helicopter) {
		activity.entityPool2.recyclePoolItem(helicopter);
	}

	static void releaseScoutTank(MainActivity activity, ScoutTank tank) {
		activity.effectPool0.recyclePoolItem(tank);
	}

	static DustSprite createDustSprite(MainActivity activity) {
		// Dust clouds come from tankSpritePool21, the pool built with dustTextureRegion.
		return (DustSprite) activity.tankSpritePool21.obtainPoolItem();
	}

	static void recycleDustSprite(MainActivity activity, DustSprite sprite) {
		activity.tankSpritePool21.recyclePoolItem(sprite);
	}

	static HomingMissile createHomingMissile(MainActivity activity) {
		HomingMissile missile = (HomingMissile) activity.shellPool1.obtainPoolItem();
		// its reset parks it off the field; it sets off from the tank's centre
		missile.setPosition(activity.tankCenterX - activity.missileWidth / 2, activity.tankCenterY - activity.missileHeight / 2);
		return missile;
	}

	static void releaseMissile(MainActivity activity, HomingMissile missile) {
		activity.shellPool1.recyclePoolItem(missile);
	}

	static Cannon createCannon(MainActivity activity) {
		// Laser beams come from spritePool42, the pool built with cannonRegion, and go back when
		// their animation ends.
		return (Cannon) activity.spritePool42.obtainPoolItem();
	}

	static void onCannonAnimationFinished(MainActivity activity, Cannon cannon) {
		activity.spritePool42.recyclePoolItem(cannon);
	}

	static ImpactSprite createImpactSprite(MainActivity activity) {
		return (ImpactSprite) activity.entityPool3.obtainPoolItem();
	}

	static void recycleImpactSprite(ImpactSprite sprite, MainActivity activity) {
		activity.entityPool3.recyclePoolItem(sprite);
	}

	static ProjectileSprite createProjectileSprite(MainActivity activity) {
		return activity.projectileSpritePool.obtainPoolItem();
	}

	static void recycleProjectile(MainActivity activity, ProjectileSprite sprite) {
		activity.projectileSpritePool.recyclePoolItem(sprite);
	}

	static MovingSprite createMovingSprite(MainActivity activity) {
		return activity.movingSpritePool.obtainPoolItem();
	}

	// ---- enemies: the enemy kinds ----

	// Every kind's body lives in this world (no gravity, 32 px to a metre); the engine steps it.
	int bombZIndex = 5;
	int lineZIndex = 9;
	int helicopterZIndex = 8;
	float pickupSize = 32.0f;
	int explosionCount;
	// Splitting kinds split only while the round still has spawns left.
	int remainingSpawns = 30;
	// set when one of the special kinds is killed
	boolean enemyKilled;
	boolean specialEnemyKilled;
	boolean enemyDestroyed;
	boolean enemyExploded;
	boolean enemyTankHit;

	Sound shotSound;
	Sound hitSound;
	Sound tankAttackSound;
	Sound helicopterAttackSound;
	Sound aimingLaunchSound;

	// the base kinds: size, art and timing (ms)
	float chaserWidth = 48.0f;
	float chaserHeight = 48.0f;
	TiledTextureRegion chaserTexture;
	TiledTextureRegion chaserTextureRegion;
	long chaserFinalFrameDuration = 500;
	long chaserFireDelay = 600;
	float homingEnemyWidth = 40.0f;
	float homingEnemyHeight = 40.0f;
	TiledTextureRegion homingEnemyRegion;
	float aimingEnemyWidth = 56.0f;
	float aimingEnemyHeight = 56.0f;
	long aimingAttackFrameDuration = 800;
	float aimingKamikazeHealth = 5.0f;
	TiledTextureRegion kamikazeTexture;
	float kamikazeWidth = 32.0f;
	float kamikazeHeight = 32.0f;
	float kamikazeFallSpeed = 4.0f;
	float attackingEnemyWidth = 48.0f;
	float attackingEnemyHeight = 48.0f;
	TiledTextureRegion attackingEnemyRegion;
	long attackingEnemyAnimationDelay = 500;
	float shooterEnemyWidth = 48.0f;
	float shooterEnemyHeight = 48.0f;
	TiledTextureRegion shooterTexture;
	long shooterAttackFrameDuration = 500;
	float turretWidth = 56.0f;
	float turretHeight = 56.0f;
	TiledTextureRegion turretTexture;
	long turretAttackFrameDuration = 900;
	float turretProjectileSpeed = 200.0f;
	float enemyTankWidth = 56.0f;
	float enemyTankHeight = 56.0f;
	TiledTextureRegion enemyTankRegion;
	long enemyTankLastFrameDuration = 500;
	float chaserTankWidth = 56.0f;
	float chaserTankHeight = 56.0f;
	TiledTextureRegion chaserTankTextureRegion;
	long chaserTankDeathFrameDelay = 800;
	float chaserTankShotSpeed = 220.0f;
	float helicopterWidth = 64.0f;
	float helicopterHeight = 64.0f;
	TiledTextureRegion helicopterRegion;
	long helicopterLastFrameDuration = 600;
	float cannonTankWidth = 56.0f;
	float cannonTankHeight = 56.0f;
	TiledTextureRegion cannonTankRegion;
	long cannonTankFireInterval = 1500;
	TextureRegion particleRegion;
	float particleSize = 8.0f;
	long particleLifetime = 400;
	int particleMaxSpeed = 120;

	// the kinds' own art, tinted by each kind (speeds are metres a second for bodies, pixels a second for shots)
	TiledTextureRegion greenTankRegion;
	TiledTextureRegion greenTankLeftRegion;
	TiledTextureRegion greenTankRightRegion;
	TiledTextureRegion greenTankAltRegion;
	TiledTextureRegion greenCannonRegion;
	TiledTextureRegion greenCannonLeftRegion;
	TiledTextureRegion greenCannonRightRegion;
	TiledTextureRegion greenCannonAltRegion;
	TiledTextureRegion redTankRegion;
	TiledTextureRegion redTankLeftRegion;
	TiledTextureRegion redTankRightRegion;
	TiledTextureRegion redCannonRegion;
	TiledTextureRegion redCannonLeftRegion;
	TiledTextureRegion redCannonRightRegion;
	TiledTextureRegion redCannonAltRegion;
	TiledTextureRegion redBlockRegion;
	TiledTextureRegion redBlockLeftRegion;
	TiledTextureRegion redBlockRightRegion;
	TiledTextureRegion yellowTankRegion;
	TiledTextureRegion blueTankTextureRegion;
	TiledTextureRegion armoredTankRegion;
	TiledTextureRegion cyanTankRegion;
	TiledTextureRegion cyanTankVariantRegion;
	TiledTextureRegion goldTankRegion;
	TiledTextureRegion goldScoutTankRegion;
	TiledTextureRegion heavyTankRegion;
	TiledTextureRegion plainTankRegion;
	TiledTextureRegion chaserEnemyRegion;

	float greenTankHealth = 4.0f;
	float greenTankMaxHealth = 4.0f;
	float greenTank2Health = 4.0f;
	float greenTankSpeed = 2.5f;
	float greenTankDamage = 2.0f;
	float greenTankHitValue = 2.0f;
	float greenTankAggroRange = 160.0f;
	float greenTankValue = 12.0f;
	float greenTankScore = 10.0f;
	float greenCannonProjectileSpeed = 220.0f;
	float greenTurretHealth = 5.0f;
	float greenTurretMaxHealth = 5.0f;
	float greenTurretValue = 15.0f;
	float redTankHealth = 5.0f;
	float redTankMaxHealth = 5.0f;
	float redTankSpeed = 2.0f;
	float redTankValue = 14.0f;
	float redTankScore = 14.0f;
	float redTankAggroRange = 200.0f;
	float redTurretHealth = 6.0f;
	float redTurretMaxHealth = 6.0f;
	float redTurretValue = 16.0f;
	float redHelicopterHealth = 10.0f;
	float redHelicopterSpeed = 2.5f;
	float redHelicopterDamage = 3.0f;
	float redHelicopterChaseRange = 140.0f;
	float yellowTankHealth = 6.0f;
	float yellowTank2Health = 5.0f;
	float yellowTankSpeed = 3.0f;
	float yellowTankMoveSpeed = 2.5f;
	float yellowTankDamage = 2.0f;
	float yellowTankMultiplier = 2.0f;
	float yellowTankAggroRange = 90.0f;
	float yellowTankChaseRange = 160.0f;
	float yellowTankScore = 12.0f;
	float blueTankHealth = 5.0f;
	float blueTankSpeed = 2.0f;
	float blueTankScore = 15.0f;
	float blueTankChaseRange = 180.0f;
	float armoredTankHealth = 10.0f;
	float armoredTank2Health = 10.0f;
	float armoredTankSpeed = 1.5f;
	float armoredTankDamage = 3.0f;
	float armoredTankMultiplier = 3.0f;
	float armoredTankAggroRange = 200.0f;
	float armoredTankKamikazeHealth = 5.0f;
	float bonusEnemyHealth = 8.0f;
	float bonusEnemySpeed = 3.0f;
	float bonusEnemyDamage = 2.0f;
	long bonusEnemyFrameDuration = 400;
	float attackingEnemyHealth = 5.0f;
	float attackingEnemySpeed = 2.5f;
	float attackingEnemyDamage = 2.0f;
	float chaserScoreTankHealth = 8.0f;
	float chaserScoreTankSpeed = 2.5f;
	float chaserScoreTankDamage = 3.0f;
	float chaserScoreTankRange = 90.0f;
	long chaserScoreTankFireDelay = 500;
	float chaserEnemyHealth = 6.0f;
	float chaserEnemySpeed = 2.5f;
	float chaserEnemyDamage = 2.0f;
	float cyanTankHealth = 6.0f;
	float cyanTankMoveSpeed = 2.5f;
	float cyanTankDamage = 2.0f;
	long cyanTankAttackFrameDuration = 500;
	float cyanTankVariantHealth = 8.0f;
	float cyanTankVariantMoveSpeed = 2.0f;
	float cyanTankVariantDamage = 3.0f;
	float cyanTankVariantAggroRange = 220.0f;
	long cyanTankVariantAttackFrameDuration = 900;
	float cyanTankVariantProjectileSpeed = 240.0f;
	float enemyTankHealth = 7.0f;
	float enemyTankSpeed = 2.0f;
	long enemyTankAttackInterval = 1000;
	float enemyTankKamikazeHealth = 5.0f;
	float enemyTankRange = 220.0f;
	long enemyTankReloadTime = 1000;
	float fastChaserTankHealth = 6.0f;
	float fastChaserTankSpeed = 3.0f;
	float fastChaserTankDamage = 2.0f;
	float fastChaserTankChaseRange = 150.0f;
	long fastChaserTankDeathFrameDelay = 600;
	float fastChaserTankShotSpeed = 260.0f;
	float goldScoutTankHealth = 5.0f;
	float goldScoutTankMoveSpeed = 3.5f;
	float goldScoutTankDamage = 2.0f;
	float goldTankHealth = 9.0f;
	float goldTankMoveSpeed = 2.0f;
	float goldTankDamage = 3.0f;
	float goldTankAggroRange = 220.0f;
	float goldTankKamikazeHealth = 5.0f;
	float heavyTankHealth = 14.0f;
	float heavyTankSpeed = 1.5f;
	float heavyTankDamage = 4.0f;
	float heavyTankMultiplier = 4.0f;
	float heavyTankRange = 100.0f;
	float heavyTankChaseRange = 120.0f;
	float homingEnemyHealth = 3.0f;
	float homingEnemySpeed = 3.5f;
	float homingEnemyDamage = 4.0f;
	float missileHealth = 3.0f;
	long missileAttackInterval = 700;
	float plainTankHealth = 3.0f;
	float plainTankSpeed = 2.5f;
	float plainTankDamage = 1.0f;
	float scoreTankHealth = 9.0f;
	float scoreTankSpeed = 2.5f;
	float scoreTankDamage = 3.0f;
	float scoreTankChaseRange = 130.0f;
	long scoreTankFrameDuration = 500;
	float scoutTankHealth = 5.0f;
	float scoutTankSpeed = 3.0f;
	float scoutTankDamage = 2.0f;
	float scoutTankChaseRange = 120.0f;
	float splitProjectileHealth = 3.0f;
	float splitProjectileMaxHealth = 3.0f;
	float splitProjectileValue = 5.0f;
	float twinBulletHealth = 4.0f;
	float twinBulletSpeed = 3.0f;
	float twinBulletDamage = 1.0f;

	void loadEnemyKindTextures() {
		shotSound = loadSound("shot.wav");
		hitSound = loadSound("hit.wav");
		tankAttackSound = loadSound("tankattack.wav");
		helicopterAttackSound = loadSound("helicopterattack.wav");
		aimingLaunchSound = loadSound("launch.wav");
		// frames: idle loop first, attack frames after it (see each base kind's animate calls)
		chaserTexture = loadTiledRegion("chaser.png", 4, 2);
		chaserTextureRegion = loadTiledRegion("chasertank2.png", 4, 2);
		homingEnemyRegion = loadTiledRegion("homingenemy.png", 4, 1);
		kamikazeTexture = loadTiledRegion("kamikaze.png", 4, 4);
		attackingEnemyRegion = loadTiledRegion("attackingenemy.png", 4, 2);
		shooterTexture = loadTiledRegion("shooter.png", 4, 2);
		turretTexture = loadTiledRegion("turret.png", 4, 2);
		enemyTankRegion = loadTiledRegion("enemytank.png", 4, 2);
		// The chaser tank and the helicopter have three rows of frames, and most other kinds have
		// two.
		chaserTankTextureRegion = loadTiledRegion("chasertank.png", 4, 3);
		helicopterRegion = loadTiledRegion("helicopter.png", 4, 3);
		cannonTankRegion = loadTiledRegion("cannontank.png", 4, 1);
		particleRegion = loadRegion("particle.png");
		greenTankRegion = loadTiledRegion("greentank.png", 4, 2);
		greenTankLeftRegion = loadTiledRegion("greentankleft.png", 4, 2);
		greenTankRightRegion = loadTiledRegion("greentankright.png", 4, 2);
		greenTankAltRegion = loadTiledRegion("greentankalt.png", 4, 2);
		greenCannonRegion = loadTiledRegion("greencannon.png", 4, 1);
		greenCannonLeftRegion = loadTiledRegion("greencannonleft.png", 4, 1);
		greenCannonRightRegion = loadTiledRegion("greencannonright.png", 4, 1);
		greenCannonAltRegion = loadTiledRegion("greencannonalt.png", 4, 1);
		redTankRegion = loadTiledRegion("redtank.png", 4, 2);
		redTankLeftRegion = loadTiledRegion("redtankleft.png", 4, 2);
		redTankRightRegion = loadTiledRegion("redtankright.png", 4, 2);
		redCannonRegion = loadTiledRegion("redcannon.png", 4, 3);
		redCannonLeftRegion = loadTiledRegion("redcannonleft.png", 4, 3);
		redCannonRightRegion = loadTiledRegion("redcannonright.png", 4, 3);
		redCannonAltRegion = loadTiledRegion("redcannonalt.png", 4, 3);
		redBlockRegion = loadTiledRegion("redblock.png", 4, 2);
		redBlockLeftRegion = loadTiledRegion("redblockleft.png", 4, 2);
		redBlockRightRegion = loadTiledRegion("redblockright.png", 4, 2);
		yellowTankRegion = loadTiledRegion("yellowtank.png", 4, 2);
		blueTankTextureRegion = loadTiledRegion("bluetank.png", 4, 3);
		armoredTankRegion = loadTiledRegion("armoredtank.png", 4, 2);
		cyanTankRegion = loadTiledRegion("cyantank.png", 4, 2);
		cyanTankVariantRegion = loadTiledRegion("cyantankvariant.png", 4, 2);
		goldTankRegion = loadTiledRegion("goldtank.png", 4, 2);
		goldScoutTankRegion = loadTiledRegion("goldscouttank.png", 4, 2);
		heavyTankRegion = loadTiledRegion("heavytank.png", 4, 2);
		plainTankRegion = loadTiledRegion("plaintank.png", 4, 2);
		chaserEnemyRegion = loadTiledRegion("chaserenemy.png", 4, 2);
	}

	// A killed kind goes back to its pool, which hides it and drops it from bombs (and from
	// homingEnemies or kamikazeBombs).

	static void onArmoredTankExploded(MainActivity activity, ArmoredTankSprite tank) {
		activity.cannonPool1.recyclePoolItem(tank);
	}

	static void onBlueTankDestroyed(MainActivity activity, BlueTankSprite tank) {
		activity.mixedEntityPool0.recyclePoolItem(tank);
	}

	static void onChaserScoreTankExploded(MainActivity activity, ChaserScoreTank tank) {
		activity.chaserScoreTankPool.recyclePoolItem(tank);
	}

	static void onGreenCannonDestroyed(MainActivity activity, GreenCannonSprite cannon) {
		activity.greenCannonPool.recyclePoolItem(cannon);
	}

	static void onGreenTankDestroyed(MainActivity activity, GreenTankSprite2 tank) {
		activity.cannonPool0.recyclePoolItem(tank);
	}

	static void onGreenTankDestroyed(MainActivity activity, GreenTankSprite3 tank) {
		activity.spritePool31.recyclePoolItem(tank);
	}

	static void onGreenTankExploded(MainActivity activity, GreenTank2 tank) {
		activity.multiTypeEntityPool1.recyclePoolItem(tank);
	}

	static void onPlainTankExploded(MainActivity activity, PlainTankSprite tank) {
		activity.effectPool1.recyclePoolItem(tank);
	}

	static void onRedBlockDestroyed(MainActivity activity, RedBlockSprite block) {
		activity.redBlockPool.recyclePoolItem(block);
	}

	static void onRedCannonDestroyed(MainActivity activity, RedCannonSprite cannon) {
		activity.shellPool0.recyclePoolItem(cannon);
	}

	static void onRedTankDestroyed(MainActivity activity, RedTankSprite2 tank) {
		activity.tankSpritePool20.recyclePoolItem(tank);
	}

	static void onRedTankDestroyed(MainActivity activity, RedTankSprite3 tank) {
		activity.tankEntityPool0.recyclePoolItem(tank);
	}

	static void onScoreTankExploded(MainActivity activity, ScoreTank tank) {
		activity.scoreTankPool.recyclePoolItem(tank);
	}

	static void onYellowTankDestroyed(MainActivity activity, YellowTankSprite2 tank) {
		activity.entityPool21.recyclePoolItem(tank);
	}

	static void onYellowTankExploded(MainActivity activity, YellowTank2 tank) {
		activity.yellowTank2Pool.recyclePoolItem(tank);
	}

	static void onYellowTankExploded(MainActivity activity, YellowTankSprite tank) {
		activity.vehiclePool1.recyclePoolItem(tank);
	}

	static void onEnemySpriteDestroyed(MainActivity activity, EnemySprite enemy) {
		activity.spritePool0.recyclePoolItem(enemy);
	}

	static void handleCyanTankExplosion(MainActivity activity, CyanTank tank) {
		activity.tankPool0.recyclePoolItem(tank);
	}

	static void handleCyanTankVariantExplosion(MainActivity activity, CyanTankVariant tank) {
		activity.entityPool0.recyclePoolItem(tank);
	}

	static void handleEnemyTankHit(MainActivity activity, EnemyTankSprite tank) {
		activity.enemyTankPool.recyclePoolItem(tank);
	}

	static void handleGoldScoutTankExplosion(MainActivity activity, GoldScoutTank tank) {
		activity.typedSpritePool1.recyclePoolItem(tank);
	}

	static void handleGoldTankExplosion(MainActivity activity, GoldTank tank) {
		activity.spritePool21.recyclePoolItem(tank);
	}

	static void handleMissileHit(MainActivity activity, MissileSprite missile) {
		activity.tankSpritePool.recyclePoolItem(missile);
	}

	static void handleYellowTankExplosion(MainActivity activity, YellowTank tank) {
		activity.yellowTankPool.recyclePoolItem(tank);
	}

	/** A kamikaze bomb that blew up leaves its list and the field and goes back to its pool. */
	static void removeKamikaze(MainActivity activity, KamikazeBomb bomb) {
		activity.mixedEntityPool1.recyclePoolItem(bomb);
	}

	/** The kill effect has played: back to its pool. */
	static void onExplosionFinished(MainActivity activity, AnimatedEffect effect) {
		activity.entityPool20.recyclePoolItem(effect);
	}

	static void onParticleFinished(MainActivity activity, ParticleSprite particle) {
		activity.spritePool1.recyclePoolItem(particle);
	}

	// ---- ads and consent ----

	// Consent: 0 not answered yet, 1 personalized ads (the consent form accepted), 2 non-personalized
	// ads (consent withdrawn in the privacy dialog). Analytics and the ad networks start only for 1 and 2.
	int consentState;
	/**
	 * Fetched from the consent SDK in loadAdProgress and again in startConsentFlow.
	 */
	h1.ConsentInformation consentInformation;
	/** The consent form, once loaded. */
	callbacks.LoadResult loadResult;
	final AdConfig adConfig = new AdConfig(this);
	/**
	 * Stays null until analytics starts, and sendAnalyticsEvent checks for that.
	 */
	com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics;
	com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;

	static final String UNITY_GAME_ID = "1234567";
	static final String YANDEX_INTERSTITIAL_ID = "demo-interstitial-yandex";
	static final String YANDEX_REWARDED_ID = "demo-rewarded-yandex";
	static final String GOOGLE_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
	static final String GOOGLE_REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";

	// Yandex: which ads load once its SDK is initialized
	boolean interstitialAdsEnabled = true;
	boolean rewardedAdsEnabled = true;
	boolean mixedAdsEnabled;
	boolean mixedInterstitialEnabled;
	boolean mixedRewardedEnabled;
	com.yandex.mobile.ads.interstitial.InterstitialAd yandexInterstitialAd;
	com.yandex.mobile.ads.rewarded.RewardedAd rewardedAd;
	/** The Yandex rewarded ad is loaded and not shown yet. */
	boolean rewardedReady;

	// Unity: "video" is the interstitial placement, "rewardedVideo" the rewarded one
	boolean unityAdsInitialized;
	/** Loads asked for before Unity finished initializing; served when it has. */
	boolean interstitialRequested;
	boolean rewardedRequested;
	boolean unityAdsLoaded;
	boolean unityVideoAdReady;
	int videoAdRetryCount;
	int videoAdNumber;

	// Google: an interstitial and a rewarded ad
	F0.b_2 interstitialAd;
	x0.a_2 loadedAd;
	boolean adLoaded;
	/**
	 * Counts Google load failures in a row; onAdLoaded sets it back to 0.
	 */
	int retryCount;

	/** The promo overlay (AdOverlayScene); it is the last fallback when no interstitial loads. */
	AdOverlayScene adOverlay;
	TextureRegion adTextureRegion;
	/** Remote config asks to show the promo overlay when the player leaves the game. */
	boolean adOnExit;

	// interstitials come at least interstitialPeriod ms apart; the video offer videoAdInterval ms apart
	long interstitialPeriod = 60000;
	/**
	 * Saved, so the gap between interstitials also holds across launches.
	 */
	long lastAdTime;
	int adCounter;
	long videoAdInterval = 30000;
	long lastVideoAdTime;
	int videoAdReward = 50;

	// remote config values
	String maxAdContentRating = "T";
	int moreButtonMode;
	String moreButtonOtherValue = "";
	int homeInterstitialButtonMode;
	int homeInterstitialOfflineMode;
	int homeBannerOfflineMode;
	int directButtonMode;

	void loadAdTextures() {
		adTextureRegion = loadRegion("adbackground.png");
	}

	void loadAdProgress(SharedPreferences prefs) {
		consentState = prefs.getInt("consentState", 0);
		// the consent SDK keeps its answer between launches; the privacy dialog reads it
		consentInformation = h1.ConsentInformation.getInstance(this);
		// The ad times persist, so a relaunch does not skip the wait between ads.
		lastAdTime = prefs.getLong("lastAdTime", 0);
		lastVideoAdTime = prefs.getLong("lastVideoAdTime", 0);
		videoAdNumber = prefs.getInt("videoAdNumber", 0);
	}

	void saveAdProgress(SharedPreferences.Editor editor) {
		editor.putInt("consentState", consentState);
		editor.putLong("lastAdTime", lastAdTime);
		editor.putLong("lastVideoAdTime", lastVideoAdTime);
		editor.putInt("videoAdNumber", videoAdNumber);
	}

	// -- consent --

	/**
	 * After the terms: asks the consent SDK whether consent is needed. FirstWorldButtonOpener hears
	 * the answer, SecondWorldButtonOpener a failure.
	 */
	void startConsentFlow() {
		// The instance is fetched again here, with the activity as context.
		consentInformation = h1.ConsentInformation.getInstance(context);
		consentInformation.requestConsentInfoUpdate(this, new FirstWorldButtonOpener(this),
				new SecondWorldButtonOpener(this));
	}

	/** Consent is required: the consent form is loaded next, and its answer decides the ads. */
	static void prepareAdsSdk(MainActivity activity) {
		logDebug("consent required, loading the consent form");
	}

	/** No consent form is needed: the saved consent stands, and the ads started at launch as it allows. */
	static void skipAdsSetup(MainActivity activity) {
		logDebug("no consent form needed, consentState " + activity.consentState);
	}

	/** The consent information could not be updated: the game goes on with the saved consent. */
	static void onConsentInfoUpdateFailed(MainActivity activity) {
		logDebug("consent info update failed, consentState " + activity.consentState);
	}

	/** The consent form has loaded: it is shown, and ConsentFormDismissedCallback hears when it closes. */
	static void handleLoadResult(MainActivity activity) {
		// loadResult must already hold the loaded form when this runs.
		activity.loadResult.show(activity, new ConsentFormDismissedCallback(activity));
	}

	static void handleLoadError(MainActivity activity) {
		logDebug("consent form failed to load");
	}

	/** Consent given: the ads and analytics start as it allows (StartupThread → AnalyticsInitRunnable). */
	void setupAds() {
		// This is the same StartupThread that onStartSceneShown and loadMenu start.
		new StartupThread(this).start();
	}

	/** Keeps the player's last consent answer (what was accepted or agreed to). */
	void saveConsentResult(String result) {
		// Written on its own with apply, apart from saveProgress, so the answer is stored without
		// a full save.
		getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString("consentResult", result).apply();
	}

	// -- analytics and remote config --

	/** Sends an event only while the consent allows analytics (it started). */
	void sendAnalyticsEvent(String key, String value) {
		// Before analytics has started, the event is dropped, not queued.
		if (firebaseAnalytics == null) {
			return;
		}
		android.os.Bundle params = new android.os.Bundle();
		// Every event carries its value under the one parameter name value.
		params.putString("value", value);
		firebaseAnalytics.logEvent(key, params);
	}

	int getMoreButtonMode() {
		return moreButtonMode;
	}

	/** Remote config asks for the promo overlay when the player leaves; the back key shows it. */
	static void showAdOnExit(MainActivity activity) {
		// saveAdProgress does not write this flag, so it lasts only for the rest of this launch.
		activity.adOnExit = true;
	}

	/** Shows the promo overlay sliding in: the offline image while remote config's offline mode is on, else the fetched one. */
	void showPromo() {
		mEngine.setScene(adOverlay);
		if (adOverlay.adView.isActive()) {
			adOverlay.adView.showOfflineAd();
		} else {
			adOverlay.adView.showOnlineAd();
		}
	}

	/** The promo's click: opens the promoted package's store page; 0 when an activity took it, -1 when none could. */
	@Override
	public int checkPackage(String packageName, String gameName) {
		try {
			// The referrer names the game as utm_source. Only ActivityNotFoundException is caught,
			// so any other failure goes to the caller.
			startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(
					"market://details?id=" + packageName + "&referrer=utm_source%3D" + gameName)));
			return 0;
		} catch (android.content.ActivityNotFoundException e) {
			return -1;
		}
	}

	// -- ad setup and loads --

	/** The ad networks have been set up in this launch. */
	boolean adsConfigured;

	/**
	 * Sets up the ad networks: Yandex and Unity initialize and then load; Google loads at once. Once
	 * a launch: LaunchRunnable and AnalyticsInitRunnable both ask for it when the consent allows.
	 */
	void configureAds() {
		if (adsConfigured) {
			return;
		}
		adsConfigured = true;
		com.yandex.mobile.ads.common.MobileAds.initialize(context, new AdInitializationListener(this));
		// Unity has not initialized yet at this point, so these two calls only set
		// interstitialRequested and rewardedRequested. The loads are served once it has
		// initialized.
		loadUnityVideoAd();
		loadUnityRewardedAd();
		com.unity3d.ads.UnityAds.initialize(context, UNITY_GAME_ID, false, new AdEventHandler(this));
		// Google's two loads start right away, with no initialize call here.
		loadGoogleInterstitialAd();
		loadBannerAd();
	}

	static void handleAdsInitialized(MainActivity activity) {
		logDebug("yandex ads initialized");
	}

	/** Loads a Yandex interstitial; YandexInterstitialLoadListener hears the result. */
	void loadInterstitialAd() {
		com.yandex.mobile.ads.interstitial.InterstitialAdLoader loader =
				new com.yandex.mobile.ads.interstitial.InterstitialAdLoader(context);
		loader.setAdLoadListener(new YandexInterstitialLoadListener(this));
		loader.loadAd(new com.yandex.mobile.ads.common.AdRequestConfiguration.Builder(YANDEX_INTERSTITIAL_ID).build());
	}

	static void onInterstitialAdLoaded(MainActivity activity) {
		// yandexInterstitialAd must already be set when this runs.
		activity.yandexInterstitialAd.setAdEventListener(new AdEventHandler(activity));
	}

	/** Loads a Yandex rewarded ad; YandexRewardedLoadListener hears the result. */
	void loadRewardedAd() {
		com.yandex.mobile.ads.rewarded.RewardedAdLoader loader = new com.yandex.mobile.ads.rewarded.RewardedAdLoader(context);
		loader.setAdLoadListener(new YandexRewardedLoadListener(this, 0));
		loader.loadAd(new com.yandex.mobile.ads.common.AdRequestConfiguration.Builder(YANDEX_REWARDED_ID).build());
	}

	/** A Yandex rewarded ad is ready: RewardedAdListener hears its events, and the menu offers it. */
	static void onRewardedAdLoaded(MainActivity activity) {
		activity.rewardedAd.setAdEventListener(new RewardedAdListener(activity));
		// The flag goes up after the listener is set. The menu refresh shows the offer when the
		// level menu exists, which it may not yet do early in start-up.
		activity.rewardedReady = true;
		if (activity.coinsScene != null) {
			activity.coinsScene.refreshScore();
		}
	}

	static void showRewardedAd(MainActivity activity) {
		// Cleared before show, so the same ad is not offered twice.
		activity.rewardedReady = false;
		activity.rewardedAd.show(activity);
	}

	/** Loads Unity's interstitial placement, or asks for it until Unity has initialized. */
	void loadUnityVideoAd() {
		if (!unityAdsInitialized) {
			interstitialRequested = true;
			return;
		}
		// Clearing the flag marks the waiting request as served.
		interstitialRequested = false;
		com.unity3d.ads.UnityAds.load("video", new FirstWorldButtonOpener(this));
	}

	/** Loads Unity's rewarded placement, or asks for it until Unity has initialized. */
	void loadUnityRewardedAd() {
		if (!unityAdsInitialized) {
			rewardedRequested = true;
			return;
		}
		rewardedRequested = false;
		com.unity3d.ads.UnityAds.load("rewardedVideo", new AdsLoadListener(this));
	}

	static void onUnityAdsInitFailed(MainActivity activity) {
		// A failed start leaves Unity uninitialized, so later Unity loads are only noted.
		activity.unityAdsInitialized = false;
		logDebug("unity ads initialization failed");
	}

	/** Unity's rewarded video has been shown: it is spent, and the offer waits videoAdInterval. */
	static void onUnityAdClosed(MainActivity activity) {
		activity.unityVideoAdReady = false;
		// The offer's wait of videoAdInterval, 30 000 ms, counts from now, and saveAdProgress
		// keeps the time.
		activity.lastVideoAdTime = System.currentTimeMillis();
	}

	void incrementVideoAdNumber() {
		// The count lives in memory until saveAdProgress writes it.
		videoAdNumber++;
	}

	/** Loads a Google interstitial; AdLoadCallback hears the result. */
	void loadGoogleInterstitialAd() {
		F0.b_2.load(context, GOOGLE_INTERSTITIAL_ID, new AdLoadCallback(this));
	}

	/** Loads a Google rewarded ad; RewardedAdLoadCallback hears the result. */
	void loadBannerAd() {
		x0.a_2.load(context, GOOGLE_REWARDED_ID, new RewardedAdLoadCallback(this));
	}

	static void onAdLoaded(MainActivity activity) {
		// A successful load ends the run of failures.
		activity.retryCount = 0;
	}

	static void onAdLoadFailed(MainActivity activity) {
		activity.adLoaded = false;
		activity.retryCount++;
	}

	// -- interstitials --

	/**
	 * Play on the title screen: an interstitial first, on the in-game loading scene, when one is
	 * loaded and interstitialPeriod has passed since the last ad; its close goes on to the level
	 * menu. Otherwise the level menu at once.
	 */
	void showAdThenStart() {
		// Counts every press; showInterstitialAd sets it back to 0.
		adCounter++;
		// Any source counts: a Yandex or Google interstitial, a loaded Unity ad or the promo
		// overlay.
		boolean loaded = yandexInterstitialAd != null || interstitialAd != null || unityAdsLoaded || adOverlay.isAdReady();
		// For example, lastAdTime 0, as on a first launch, always passes. An ad shown 40 000 ms
		// ago does not, so the menu shows at once.
		if (loaded && System.currentTimeMillis() - lastAdTime >= interstitialPeriod) {
			mEngine.setScene(loadingScene);
			currentSceneName = "loadingInGameScene";
			camera.setHUD(null);
			// The ad is shown from the UI thread, and the loading scene covers the wait.
			runOnUiThread(new UiTaskRunnable(this, 1));
		} else {
			showMainMenu();
		}
	}

	/** Shows the loaded interstitial: Yandex, then Google, then Unity, then the promo overlay; the level menu if none is left. */
	static void showInterstitialAd(MainActivity activity) {
		// The gap counts from this attempt, even when no source is left and the menu shows
		// instead.
		activity.lastAdTime = System.currentTimeMillis();
		activity.adCounter = 0;
		if (activity.yandexInterstitialAd != null) {
			activity.yandexInterstitialAd.show(activity);
		} else if (activity.interstitialAd != null) {
			activity.interstitialAd.show(activity);
		} else if (activity.unityAdsLoaded) {
			// Cleared before showing, so each Unity load is shown only once.
			activity.unityAdsLoaded = false;
			new ShowAdTask(activity).run();
		} else if (activity.adOverlay.isAdReady()) {
			activity.showPromo();
		} else {
			activity.showMainMenu();
		}
	}

	/** An interstitial has closed: the game goes on to the level menu, and the next one loads. */
	void onInterstitialClosed() {
		// The menu is shown only when the ad was shown from the loading scene, so an ad closed
		// anywhere else leaves the scene alone.
		if (currentSceneName.equals("loadingInGameScene") && mEngine != null) {
			showMainMenu();
		}
		// Only Google's interstitial is reloaded here, and only when its field is null.
		if (interstitialAd == null) {
			loadGoogleInterstitialAd();
		}
	}
}
