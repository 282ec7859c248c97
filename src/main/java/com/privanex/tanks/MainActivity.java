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

	// The pools. Each makes its sprites, attaches them once to the scene or layer its file names
	// and, on recycle, hides them and drops them from the list that GameUpdateHandler scans.
	ArmoredTankPool armoredTankPool;
	BlockPool blockPool;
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
	ProjectilePool projectilePool;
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
		unitLayer = new Entity();
		gameScene.attachChild(unitLayer);
		// The pools only check their region for null. Each gets the one its sprites draw with, but
		// SpritePool's particles, whose plain region it does not take.
		armoredTankPool = new ArmoredTankPool(this, kamikazeTexture);
		blockPool = new BlockPool(this, greenCannonRegion);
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
		projectilePool = new ProjectilePool(this, shooterTexture);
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
		spawnPools = new org.andengine.util.adt.pool.GenericPool[] {
				// level 1: tanks that drive in and shoot or ram
				effectPool1, effectPool0, enemyTankPool, mixedEntityPool0, spritePool20, enemyPool1, yellowTankPool,
				vehiclePool1, multiTypeEntityPool0, cannonPool0, tankSpritePool20, spritePool31, blockPool,
				// level 2: turrets, aimers and the tank that splits
				vehiclePool0, tankPool0, entityPool0, spritePool21, typedSpritePool1, typedSpritePool0, multiTypePool1,
				projectilePool, shellPool0, tankEntityPool0, multiTypeEntityPool1, bonusSpritePool, entityPool21,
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
		abstract T allocate();

		abstract ArrayList activeList();

		@Override
		protected T onAllocatePoolItem() {
			T item = allocate();
			gameLayer.attachChild(item);
			return item;
		}

		@Override
		protected void onHandleObtainItem(T item) {
			item.reset();
		}

		@Override
		protected void onHandleRecycleItem(T item) {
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
		int kinds = Math.min(spawnPools.length, spawnPools.length * currentLevel / 3);
		Bomb enemy = (Bomb) spawnPools[random.nextInt(kinds)].obtainPoolItem();
		float x;
		float y;
		switch (random.nextInt(4)) {
		case 0: // above the top edge
			x = random.nextFloat() * (mapWidth - enemy.width);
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
		enemy.body.setTransform(centre, 0);
		org.andengine.extension.physics.box2d.util.Vector2Pool.recycle(centre);
		bombs.add(enemy);
	}

	// Handing sprites out and taking them back. The caller places what it obtains and adds it to the
	// list it belongs to; a recycle drops it from that list.

	static AnimatedEffect obtainEffect(MainActivity activity) {
		return (AnimatedEffect) activity.entityPool20.obtainPoolItem();
	}

	static Explosion obtainExplosion(MainActivity activity) {
		Explosion explosion = (Explosion) activity.tankEntityPool1.obtainPoolItem();
		activity.activeExplosions.add(explosion);
		return explosion;
	}

	static void releaseExplosion(Explosion explosion, MainActivity activity) {
		activity.tankEntityPool1.recyclePoolItem(explosion);
	}

	static PhysicsSprite obtainSparksEffect(MainActivity activity) {
		return (PhysicsSprite) activity.spritePool30.obtainPoolItem();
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
		return (Bullet) activity.multiTypeEntityPool2.obtainPoolItem();
	}

	static void removeBullet(MainActivity activity, Bullet bullet) {
		activity.multiTypeEntityPool2.recyclePoolItem(bullet);
	}

	static Projectile obtainProjectile(MainActivity activity) {
		return (Projectile) activity.spritePool41.obtainPoolItem();
	}

	static void removeProjectile(MainActivity activity, Projectile projectile) {
		activity.spritePool41.recyclePoolItem(projectile);
	}

	static KamikazeBomb createKamikaze(MainActivity activity) {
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

	static TrackedTank obtainTrackedTank(MainActivity activity) {
		return (TrackedTank) activity.enemyPool2.obtainPoolItem();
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
		return (DustSprite) activity.tankSpritePool21.obtainPoolItem();
	}

	static void recycleDustSprite(MainActivity activity, DustSprite sprite) {
		activity.tankSpritePool21.recyclePoolItem(sprite);
	}

	static HomingMissile createHomingMissile(MainActivity activity) {
		return (HomingMissile) activity.shellPool1.obtainPoolItem();
	}

	static void releaseMissile(MainActivity activity, HomingMissile missile) {
		activity.shellPool1.recyclePoolItem(missile);
	}

	static Cannon createCannon(MainActivity activity) {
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
