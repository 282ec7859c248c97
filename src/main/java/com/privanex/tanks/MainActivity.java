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
public class MainActivity extends BaseGameActivity {

	static final String PREFS = "progress";

	// ---- shared state of the whole game ----

	/** The activity itself, for dialogs, toasts and the SDKs. */
	Activity context;
	Camera camera;
	HUD hud;
	VertexBufferObjectManager vertexBufferObjectManager;
	final Random random = new Random();
	final EaseCubicIn easeCubicIn = EaseCubicIn.getInstance();

	MainMenuScene startScene;
	ScoreDisplay optionsScene;
	MenuScene coinsScene;
	TankSelectScene weaponScene;
	TankSelectScene2 skillsScene;
	GameScene gameScene;
	LoadingScene loadingScene;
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
	boolean soundEnabled = true;

	TextureRegion coinRegion;
	float iconSize = 80.0f;
	float coinSize = 40.0f;
	float headerHeight = 80.0f;

	int coins;
	int score;
	int totalScore;
	int highScore;
	int launchCount;

	// the lists of what is on the field; InitTimerCallback makes them anew
	ArrayList cannonShells = new ArrayList();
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
	long currentTime;
	float tankCenterX;
	float tankCenterY;
	float targetX;
	float targetY;
	static float mapWidth = 800.0f;
	static float mapHeight = 480.0f;
	// what is on the field, read by the player's and the enemies' files
	ArrayList activeEnemies = new ArrayList();
	ArrayList bullets = new ArrayList();
	ArrayList homingEnemies = new ArrayList();
	ArrayList worldObjects = new ArrayList();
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

	// ---- START ----

	boolean initCompleted;
	boolean initFailed;
	boolean initAborted;
	boolean resourcesLoaded;
	boolean delayStart;
	int termsState;

	@Override
	public EngineOptions onCreateEngineOptions() {
		context = this;
		camera = new Camera(0, 0, 800, 480);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(800, 480), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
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
		Log.d("MYLOG", message);
	}

	/** A texture region of a whole asset image under gfx/. */
	TextureRegion loadRegion(String asset) {
		return loadRegion(new AssetOpener(asset));
	}

	TextureRegion loadRegion(IInputStreamOpener opener) {
		try {
			BitmapTexture texture = new BitmapTexture(getTextureManager(), opener);
			texture.load();
			return TextureRegionFactory.extractFromTexture(texture);
		} catch (IOException e) {
			throw new IllegalStateException("Texture " + opener + " can't be loaded", e);
		}
	}

	/** A tiled texture region of an asset image under gfx/, of columns x rows frames. */
	TiledTextureRegion loadTiledRegion(String asset, int columns, int rows) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		TiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, this,
				"gfx/" + asset, 0, 0, columns, rows);
		atlas.load();
		return region;
	}

	Font loadFont(float size, int color) {
		Font font = FontFactory.create(getFontManager(), getTextureManager(), 512, 512, Typeface.DEFAULT_BOLD, size,
				true, color);
		font.load();
		return font;
	}

	Sound loadSound(String asset) {
		try {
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
			return getAssets().open("gfx/" + asset);
		}

		@Override
		public String toString() {
			return "gfx/" + asset;
		}
	}

	void loadTextures() {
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
		resourcesLoaded = true;
	}

	static void createGameScene(MainActivity activity) {
		activity.gameScene = new GameScene(activity);
		activity.createPlayerHud();
		activity.createEnemyPools();
		activity.startScene = new MainMenuScene(activity);
		activity.optionsScene = new ScoreDisplay(activity);
		activity.coinsScene = new MenuScene(activity);
		activity.weaponScene = new TankSelectScene(activity);
		activity.skillsScene = new TankSelectScene2(activity);
		activity.loadingScene = new LoadingScene(activity);
	}

	// ---- saved progress ----

	void loadProgress() {
		SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
		coins = prefs.getInt("coins", 0);
		launchCount = prefs.getInt("launchCount", 0);
		termsState = prefs.getInt("termsState", 0);
		soundEnabled = prefs.getBoolean("soundEnabled", true);
		highScore = prefs.getInt("highScore", 0);
		totalScore = prefs.getInt("totalScore", 0);
		loadMenuProgress(prefs);
		loadShopProgress(prefs);
		loadPlayerProgress(prefs);
		loadAdProgress(prefs);
		// this start counts as a launch from now on
		prefs.edit().putInt("launchCount", launchCount + 1).apply();
	}

	void saveProgress() {
		SharedPreferences.Editor editor = getSharedPreferences(PREFS, MODE_PRIVATE).edit();
		editor.putInt("coins", coins);
		editor.putInt("termsState", termsState);
		editor.putBoolean("soundEnabled", soundEnabled);
		editor.putInt("highScore", highScore);
		editor.putInt("totalScore", totalScore);
		saveMenuProgress(editor);
		saveShopProgress(editor);
		savePlayerProgress(editor);
		saveAdProgress(editor);
		editor.apply();
	}

	// ---- MENUS ----

	void loadMenuTextures() {
	}

	void loadMenuProgress(SharedPreferences prefs) {
	}

	void saveMenuProgress(SharedPreferences.Editor editor) {
	}

	// ---- SHOP ----

	void loadShopTextures() {
	}

	void loadShopProgress(SharedPreferences prefs) {
	}

	void saveShopProgress(SharedPreferences.Editor editor) {
	}

	// ---- PLAYER ----

	void loadPlayerTextures() {
	}

	void createPlayerHud() {
	}

	void loadPlayerProgress(SharedPreferences prefs) {
	}

	void savePlayerProgress(SharedPreferences.Editor editor) {
	}

	// ---- ENEMIES: pools, projectiles and effects ----

	void loadEnemyTextures() {
	}

	void createEnemyPools() {
	}

	// ---- ENEMIES: the enemy kinds ----

	// Every kind's body lives in this world (no gravity, 32 px to a metre); the engine steps it.
	org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld;
	com.badlogic.gdx.physics.box2d.FixtureDef fixtureDef;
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
	float aimingProjectileSpeed = 5.0f;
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
	float greenTankScale = 4.0f;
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
	float yellowTankScale = 5.0f;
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
	float armoredTankScale = 10.0f;
	float armoredTankSpeed = 1.5f;
	float armoredTankDamage = 3.0f;
	float armoredTankMultiplier = 3.0f;
	float armoredTankAggroRange = 200.0f;
	float armoredTankProjectileSpeed = 5.0f;
	float bonusEnemyHealth = 8.0f;
	float bonusEnemySpeed = 3.0f;
	float bonusEnemyMultiplier = 2.0f;
	long bonusEnemyFrameDuration = 400;
	float attackingEnemyHealth = 5.0f;
	float attackingEnemySpeed = 2.5f;
	float attackingEnemyDamage = 2.0f;
	float chaserScoreTankScale = 8.0f;
	float chaserScoreTankSpeed = 2.5f;
	float chaserScoreTankMultiplier = 3.0f;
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
	float enemyTankTurretSpeed = 5.0f;
	float enemyTankRange = 220.0f;
	long enemyTankReloadTime = 1000;
	float fastChaserTankHealth = 6.0f;
	float fastChaserTankSpeed = 3.0f;
	float fastChaserTankMultiplier = 2.0f;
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
	float goldTankProjectileSpeed = 5.0f;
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
	float plainTankScale = 3.0f;
	float plainTankSpeed = 2.5f;
	float plainTankMultiplier = 1.0f;
	float scoreTankScale = 9.0f;
	float scoreTankSpeed = 2.5f;
	float scoreTankMultiplier = 3.0f;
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
	float twinBulletMultiplier = 1.0f;

	void loadEnemyKindTextures() {
		physicsWorld = new org.andengine.extension.physics.box2d.PhysicsWorld(new com.badlogic.gdx.math.Vector2(0, 0), false);
		fixtureDef = org.andengine.extension.physics.box2d.PhysicsFactory.createFixtureDef(1.0f, 0.2f, 0.5f);
		mEngine.registerUpdateHandler(physicsWorld);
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

	/** A killed kind leaves the field (the bombs that GameUpdateHandler ticks and hits). */
	static void leaveField(MainActivity activity, Bomb bomb) {
		activity.bombs.remove(bomb);
	}

	static void onArmoredTankExploded(MainActivity activity, ArmoredTankSprite tank) {
		leaveField(activity, tank);
		activity.cannonPool1.recyclePoolItem(tank);
	}

	static void onBlueTankDestroyed(MainActivity activity, BlueTankSprite tank) {
		leaveField(activity, tank);
		activity.mixedEntityPool0.recyclePoolItem(tank);
	}

	/** No pool makes this kind, so it is only taken off the field, hidden and stopped. */
	static void onChaserScoreTankExploded(MainActivity activity, ChaserScoreTank tank) {
		leaveField(activity, tank);
		tank.setIgnoreUpdate(true);
		tank.setVisible(false);
	}

	static void onGreenCannonDestroyed(MainActivity activity, GreenCannonSprite cannon) {
		leaveField(activity, cannon);
		activity.blockPool.recyclePoolItem(cannon);
	}

	static void onGreenTankDestroyed(MainActivity activity, GreenTankSprite2 tank) {
		leaveField(activity, tank);
		activity.cannonPool0.recyclePoolItem(tank);
	}

	static void onGreenTankDestroyed(MainActivity activity, GreenTankSprite3 tank) {
		leaveField(activity, tank);
		activity.spritePool31.recyclePoolItem(tank);
	}

	static void onGreenTankExploded(MainActivity activity, GreenTank2 tank) {
		leaveField(activity, tank);
		activity.multiTypeEntityPool1.recyclePoolItem(tank);
	}

	static void onPlainTankExploded(MainActivity activity, PlainTankSprite tank) {
		leaveField(activity, tank);
		activity.effectPool1.recyclePoolItem(tank);
	}

	static void onRedBlockDestroyed(MainActivity activity, RedBlockSprite block) {
		leaveField(activity, block);
		activity.projectilePool.recyclePoolItem(block);
	}

	static void onRedCannonDestroyed(MainActivity activity, RedCannonSprite cannon) {
		leaveField(activity, cannon);
		activity.shellPool0.recyclePoolItem(cannon);
	}

	static void onRedTankDestroyed(MainActivity activity, RedTankSprite2 tank) {
		leaveField(activity, tank);
		activity.tankSpritePool20.recyclePoolItem(tank);
	}

	static void onRedTankDestroyed(MainActivity activity, RedTankSprite3 tank) {
		leaveField(activity, tank);
		activity.tankEntityPool0.recyclePoolItem(tank);
	}

	static void onScoreTankExploded(MainActivity activity, ScoreTank tank) {
		leaveField(activity, tank);
		activity.scoreTankPool.recyclePoolItem(tank);
	}

	static void onYellowTankDestroyed(MainActivity activity, YellowTankSprite2 tank) {
		leaveField(activity, tank);
		activity.entityPool21.recyclePoolItem(tank);
	}

	/** No pool makes this kind, so it is only taken off the field, hidden and stopped. */
	static void onYellowTankExploded(MainActivity activity, YellowTank2 tank) {
		leaveField(activity, tank);
		activity.homingEnemies.remove(tank);
		tank.setIgnoreUpdate(true);
		tank.setVisible(false);
	}

	static void onYellowTankExploded(MainActivity activity, YellowTankSprite tank) {
		leaveField(activity, tank);
		activity.vehiclePool1.recyclePoolItem(tank);
	}

	static void onEnemySpriteDestroyed(MainActivity activity, EnemySprite enemy) {
		leaveField(activity, enemy);
		activity.spritePool0.recyclePoolItem(enemy);
	}

	static void handleCyanTankExplosion(MainActivity activity, CyanTank tank) {
		leaveField(activity, tank);
		activity.tankPool0.recyclePoolItem(tank);
	}

	static void handleCyanTankVariantExplosion(MainActivity activity, CyanTankVariant tank) {
		leaveField(activity, tank);
		activity.entityPool0.recyclePoolItem(tank);
	}

	static void handleEnemyTankHit(MainActivity activity, EnemyTankSprite tank) {
		leaveField(activity, tank);
		activity.enemyTankPool.recyclePoolItem(tank);
	}

	static void handleGoldScoutTankExplosion(MainActivity activity, GoldScoutTank tank) {
		leaveField(activity, tank);
		activity.typedSpritePool1.recyclePoolItem(tank);
	}

	static void handleGoldTankExplosion(MainActivity activity, GoldTank tank) {
		leaveField(activity, tank);
		activity.spritePool21.recyclePoolItem(tank);
	}

	static void handleMissileHit(MainActivity activity, MissileSprite missile) {
		leaveField(activity, missile);
		activity.tankSpritePool.recyclePoolItem(missile);
	}

	static void handleYellowTankExplosion(MainActivity activity, YellowTank tank) {
		leaveField(activity, tank);
		activity.yellowTankPool.recyclePoolItem(tank);
	}

	/** A kamikaze bomb that blew up leaves its list and the field and goes back to its pool. */
	static void removeKamikaze(MainActivity activity, KamikazeBomb bomb) {
		activity.kamikazeBombs.remove(bomb);
		leaveField(activity, bomb);
		activity.mixedEntityPool1.recyclePoolItem(bomb);
	}

	/** The kill effect has played: back to its pool. */
	static void onExplosionFinished(MainActivity activity, AnimatedEffect effect) {
		activity.entityPool20.recyclePoolItem(effect);
	}

	static void onTrackedTankFinished(MainActivity activity, TrackedTank blast) {
		activity.enemyPool2.recyclePoolItem(blast);
	}

	static void onParticleFinished(MainActivity activity, ParticleSprite particle) {
		activity.spritePool1.recyclePoolItem(particle);
	}

	// ---- ADS ----

	void loadAdTextures() {
	}

	void loadAdProgress(SharedPreferences prefs) {
	}

	void saveAdProgress(SharedPreferences.Editor editor) {
	}

	// ---- end of the areas ----
}
