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

	// The round: its physics, level and mode, and the ticks of GameUpdateHandler (times in ms).
	org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld;
	com.badlogic.gdx.physics.box2d.FixtureDef fixtureDef;
	com.badlogic.gdx.physics.box2d.Body tankBody;
	int currentLevel = 1;
	/** Only "surviveMode" spawns enemies, one each enemySpawnInterval. */
	String gameMode = "surviveMode";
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
	int weaponType = 1;
	boolean firing;

	// The tank: its size, speed (4 is the unboosted speed), health, energy and aim.
	float tankWidth = 64.0f;
	float tankHeight = 64.0f;
	float tankSpeed = 4.0f;
	float boostedTankSpeed = 7.0f;
	long speedBoostStartTime;
	float rotationFactor = 1.0f;
	float playerHealth = 100.0f;
	int energy;
	float aimAngle;
	float aimAngleRadians;
	float baseTimeLimit = 60.0f;
	float timeLimit = 60.0f;
	long continueTime;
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
	float moveX;
	float moveY;
	org.andengine.entity.primitive.Line energyBar;
	Entity healthBarLayer;
	HealthBarSprite playerHealthBar;
	float healthBarSize = 52.0f;
	int healthBarZIndex = 10;
	float upgradeIconSize = 64.0f;
	float usedButtonAlpha = 0.4f;
	ArrayList cooldownSprites = new ArrayList();
	float bombButtonSize = 160.0f;
	float bombScaleStep = 1.0f;
	Sound bombButtonSound;
	Sound bombSound;
	TextureRegion joystickRegion, knobRegion, releaseRegion, healthRegion;
	TiledTextureRegion bombButtonRegion, timeButtonRegion, healButtonRegion;
	TextureRegion[] slotRegions;

	// The seven weapons: 1 machine gun, 2 shotgun, 3 rifle, 4 rockets (beams), 5 homing missile,
	// 6 dust cloud, 7 laser. Damage, pellets and some intervals are the shop's upgrade stats.
	float bulletSpeed = 600.0f;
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
	float beamSpeed = 0.05f;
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
	org.andengine.util.adt.pool.GenericPool<BlastSprite> blastPool;

	void loadPlayerTextures() {
		playerTankRegion = loadTiledRegion("playertank.png", 2, 1);
		turretRegion = loadRegion("turret.png");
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
		beamTextureRegion = loadRegion(new RewardedAdLoader2(this, 1));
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
		physicsWorld = new org.andengine.extension.physics.box2d.PhysicsWorld(new com.badlogic.gdx.math.Vector2(0, 0), false);
		fixtureDef = org.andengine.extension.physics.box2d.PhysicsFactory.createFixtureDef(1.0f, 0.0f, 0.5f);
		gameScene.registerUpdateHandler(physicsWorld);
		gameLayer = new Entity();
		gameScene.attachChild(gameLayer);

		// The walls hold in the tank only (category 4 meets only the tank's category 2), so
		// enemies can still come in from outside the map.
		final com.badlogic.gdx.physics.box2d.FixtureDef wallFixture = org.andengine.extension.physics.box2d.PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.5f);
		wallFixture.filter.categoryBits = 4;
		wallFixture.filter.maskBits = 2;
		final float[][] walls = { { -32, 0, 32, mapHeight }, { mapWidth, 0, 32, mapHeight }, { 0, -32, mapWidth, 32 }, { 0, mapHeight, mapWidth, 32 } };
		for (final float[] w : walls) {
			final PhysicsRectangle wall = new PhysicsRectangle(w[0], w[1], w[2], w[3], vbom);
			wall.body = org.andengine.extension.physics.box2d.PhysicsFactory.createBoxBody(physicsWorld, wall,
					com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixture);
			gameLayer.attachChild(wall);
		}

		playerTank = new PlayerTank(this, mapWidth / 2 - tankWidth / 2, mapHeight / 2 - tankHeight / 2, vbom);
		gameLayer.attachChild(playerTank);
		gameLayer.attachChild(playerTank.turret);
		final com.badlogic.gdx.physics.box2d.FixtureDef tankFixture = org.andengine.extension.physics.box2d.PhysicsFactory.createFixtureDef(1.0f, 0.0f, 0.5f);
		tankFixture.filter.categoryBits = 2;
		tankBody = org.andengine.extension.physics.box2d.PhysicsFactory.createBoxBody(physicsWorld, playerTank,
				com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody, tankFixture);
		tankBody.setFixedRotation(true);
		// The body moves the tank; the joystick turns it.
		physicsWorld.registerPhysicsConnector(new org.andengine.extension.physics.box2d.PhysicsConnector(playerTank, tankBody, true, false));
		playerExplosion = new ExplosionSprite(this, vbom);
		playerExplosion.setVisible(false);
		playerExplosion.setIgnoreUpdate(true);
		gameLayer.attachChild(playerExplosion);

		blastPool = new org.andengine.util.adt.pool.GenericPool<BlastSprite>() {
			@Override
			protected BlastSprite onAllocatePoolItem() {
				final BlastSprite blast = new BlastSprite(MainActivity.this, resetX, resetY, vertexBufferObjectManager);
				gameLayer.attachChild(blast);
				return blast;
			}

			@Override
			protected void onHandleObtainItem(final BlastSprite blast) {
				blast.reset();
			}

			@Override
			protected void onHandleRecycleItem(final BlastSprite blast) {
				blast.setIgnoreUpdate(true);
				blast.setVisible(false);
				blastSprites.remove(blast);
			}
		};

		healthBarLayer = new Entity();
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
		release.setAlpha(0.2f);
		hud.attachChild(release);
		hud.registerTouchArea(release);
		final JoystickSprite joystick = new JoystickSprite(this, 480 - joystickRadius - 25, joystickRadius, joystickRadius, joystickRegion, vbom);
		joystickKnob = new org.andengine.entity.sprite.Sprite(joystickCenterX - knobSize / 2, joystickCenterY - knobSize / 2, knobSize, knobSize, knobRegion, vbom);
		joystick.attachChild(joystickKnob);
		hud.attachChild(joystick);
		hud.registerTouchArea(joystick);

		// The skills: bomb, +time and heal, top right.
		final CooldownSprite[] skills = { new BombButton(this, 800 - 3 * (upgradeIconSize + 10), 5, bombButtonSize, bombButtonRegion, vbom),
				new ContinueButton(this, 800 - 2 * (upgradeIconSize + 10), 0, 5, timeButtonRegion, vbom),
				new ResumeButton(this, 800 - (upgradeIconSize + 10), 0, 5, healButtonRegion, vbom) };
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
				new ModeToggleButton(this, slotX + 4 * step, slotY, s, s, slotRegions[4], vbom),
				new ModeToggleAltButton(this, slotX + 5 * step, slotY, s, s, slotRegions[5], vbom),
				new ModeToggleThirdButton(this, slotX + 6 * step, slotY, s, s, slotRegions[6], vbom),
				new PlayToggleButton(this, slotX + 7 * step, slotY, s, s, slotRegions[7], vbom) };
		for (final HealthBarSprite slot : slots) {
			hud.attachChild(slot);
			hud.registerTouchArea(slot);
		}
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
		hud.sortChildren();
	}

	void loadPlayerProgress(SharedPreferences prefs) {
	}

	void savePlayerProgress(SharedPreferences.Editor editor) {
	}

	/**
	 * A level button of the level menu (1 to 3; spawnEnemy picks its kinds by currentLevel). The
	 * loading scene shows until the one-shot timer of CoinSceneSwitcher starts the round.
	 */
	void startLevel(int level) {
		currentLevel = level;
		gameMode = "surviveMode";
		camera.setHUD(null);
		mEngine.setScene(loadingScene);
		currentSceneName = "loadingInGameScene";
		mEngine.registerUpdateHandler(new TimerHandler(0.5f, new CoinSceneSwitcher(new SceneHolder(coinsScene))));
	}

	/** Readies a round: the tank and HUD as new, full health and ammo, the skills ready, score 0. */
	void resetGame() {
		gameScene.prepareLevel();
		score = 0;
		playerHealth = playerMaxHealth;
		updateHealthBars();
		energy = 0;
		energyBar.setPosition(10.0f, 25.0f, energy + 10.0f, 25.0f);
		tankSpeed = 4.0f;
		firing = false;
		selectedSlot = 1;
		weaponType = 1;
		refillAmmo();
		final long now = System.currentTimeMillis();
		currentTime = now;
		lastEnemySpawnTime = now;
		lastEnemyUpdateTime = now;
		lastSlowUpdateTime = now;
		lastMachineGunShot = lastShotgunShot = lastRifleShot = lastRocketShot = lastMissileShot = lastDustShot = lastLaserShot = 0;
		timeLimit = baseTimeLimit;
		for (final CooldownSprite skill : (ArrayList<CooldownSprite>) cooldownSprites) {
			skill.ready = true;
			skill.elapsed = 0;
			skill.setAlpha(1.0f);
			hud.unregisterTouchArea(skill);
			hud.registerTouchArea(skill);
		}
		playerTank.setVisible(true);
		playerTank.turret.setVisible(true);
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

	/**
	 * Every way an enemy hits the player: the damage comes off the health. At no health the
	 * round ends: the tank blows up, and when its explosion ends GameOverAnimationListener shows
	 * the menu and saves. The round's score goes to the total score.
	 */
	void damagePlayer(float damage) {
		playerHealth -= damage;
		updateHealthBars();
		if (playerHealth <= 0 && slotSelectionActive) {
			slotSelectionActive = false;
			firing = false;
			moveX = 0;
			moveY = 0;
			totalScore += score;
			playerTank.setVisible(false);
			playerTank.turret.setVisible(false);
			playerExplosion.setPosition(tankCenterX - explosionRadius, tankCenterY - explosionRadius);
			playerExplosion.setVisible(true);
			playerExplosion.setIgnoreUpdate(false);
			playerExplosion.animate(new long[] { 100, 100, 100, 100 }, 0, 3, false, playerExplosion.listener);
			if (explosionSound != null && soundEnabled) {
				explosionSound.play();
			}
		}
	}

	void updateHealthBars() {
		playerHealthBar.setProgress((int) Math.max(playerHealth, 0), playerMaxHealth);
	}

	/** Shows the level menu again (true), after a round. */
	void setMenuVisible(boolean visible) {
		if (visible) {
			firing = false;
			camera.setHUD(null);
			camera.setChaseEntity(null);
			camera.set(0, 0, 800, 480);
			camera.setCenterDirect(800 / 2, 480 / 2);
			mEngine.setScene(coinsScene);
			currentSceneName = "coinsScene";
			coinsScene.refreshScore();
		}
	}

	/** Bomb drops a bonus of a random type, centred where it blew up. */
	void spawnPickup(float x, float y) {
		final BonusItem bonus = new BonusItem(this, x, y, random.nextInt(3));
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
			refillAmmo();
		}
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
		blast.finished = true;
		blast.activity.blastPool.recyclePoolItem(blast);
	}

	// ---- ENEMIES: pools, projectiles and effects ----

	void loadEnemyTextures() {
	}

	void createEnemyPools() {
	}

	// ---- ENEMIES: the enemy kinds ----

	void loadEnemyKindTextures() {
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
