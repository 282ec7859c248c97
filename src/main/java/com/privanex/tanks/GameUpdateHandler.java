/*
 * Runs once per engine frame to drive a round: it moves the player tank and turret, collects
 * bonuses, spawns enemies in survive mode, fires the selected weapon and applies shot damage to
 * bombs. All state lives on the MainActivity reached through the owning GameScene. Timing uses
 * System.currentTimeMillis against per-task last-run stamps, which gives three cadences: every
 * frame, every enemyUpdateInterval and every slowUpdateInterval. Items to remove or explode are
 * first gathered into local lists, and those calls run only after the scan over the shared list
 * has finished.
 */
package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

final class GameUpdateHandler implements IUpdateHandler {
    /**
     * Scene whose activity field holds every value this handler reads and writes.
     */
    final GameScene owner;

    GameUpdateHandler(GameScene gameScene) {
        this.owner = gameScene;
    }

    @Override
    public final void onUpdate(float secondsElapsed) {
        MainActivity activity = owner.activity;
        // Read once per frame; every timer check below compares against this same stamp, so all
        // tasks in one frame see one time.
        activity.currentTime = System.currentTimeMillis();
        // The center is the sprite's top-left corner plus half its size; a tank at (100, 200)
        // sized 64×48 gives (132, 224). Rockets and the laser beam start from this point.
        activity.tankCenterX = (activity.playerTank.getX() + (activity.tankWidth / 2.0f));
        activity.tankCenterY = (activity.playerTank.getY() + (activity.tankHeight / 2.0f));
        activity.updateRoundClock();
        // Velocity is the input direction times tankSpeed, set fresh every frame; moveX 1, moveY
        // -1 and speed 4 give (4, -4). A zero direction stops the body.
        activity.tankBody.setLinearVelocity(new Vector2(activity.moveX * activity.tankSpeed, activity.moveY * activity.tankSpeed));
        PlayerTank tank = activity.playerTank;
        float x = tank.getX();
        float y = tank.getY();
        // The turret is moved to the tank's current top-left every frame, so it keeps up with the
        // body's physics movement.
        tank.turret.setPosition(x, y);
        ArrayList<BonusItem> removedBonuses = new ArrayList<>();
        // Touching a bonus applies its upgrade at once, but the item is only queued; it is removed
        // further down, together with any that expired on a slow tick.
        for (BonusItem bonus : (ArrayList<BonusItem>) activity.bonusItems) {
            if (bonus.collidesWith(activity.playerTank)) {
                activity.applyUpgrade(bonus.type);
                removedBonuses.add(bonus);
            }
        }
        // Enemies are spawned on a timer only in survive mode. The test is strict, so with a 2000
        // ms interval and the last spawn at 10000, the next one comes on the first frame after
        // 12000.
        if (activity.gameMode.equals("surviveMode")) {
            long now = activity.currentTime;
            if (now - activity.lastEnemySpawnTime > activity.enemySpawnInterval) {
                activity.lastEnemySpawnTime = now;
                activity.spawnEnemy();
            }
        }
        long tickTime = activity.currentTime;
        // Enemy tick: bombs, enemies, shots and energy update at this cadence rather than every
        // frame.
        if (tickTime - activity.lastEnemyUpdateTime > activity.enemyUpdateInterval) {
            activity.lastEnemyUpdateTime = tickTime;
            for (Bomb bomb : (ArrayList<Bomb>) activity.bombs) {
                // Every bomb gets onHit on each enemy tick, including kamikazes that joined the
                // bombs list on earlier ticks.
                bomb.onHit();
            }
            ArrayList<HomingEnemy> collidedEnemies = new ArrayList<>();
            ArrayList<KamikazeBomb> collidedKamikazes = new ArrayList<>();
            for (HomingEnemy enemy : (ArrayList<HomingEnemy>) activity.homingEnemies) {
                if (enemy.collided) {
                    collidedEnemies.add(enemy);
                }
            }
            // Destroyed in a second pass, so the scan over homingEnemies finishes before any
            // explode() call runs.
            for (HomingEnemy enemy : collidedEnemies) {
                enemy.explode();
            }
            for (KamikazeBomb kamikaze : (ArrayList<KamikazeBomb>) activity.kamikazeBombs) {
                // The flag makes each kamikaze join activity.bombs exactly once, on the first
                // enemy tick it is seen; from then on it is iterated as a bomb, including by the
                // damage passes at the end of this method.
                if (!kamikaze.exploded) {
                    kamikaze.exploded = true;
                    activity.bombs.add(kamikaze);
                }
                // Collided kamikazes are queued and exploded after the loop, the same way as
                // homing enemies.
                if (kamikaze.hasCollided) {
                    collidedKamikazes.add(kamikaze);
                }
            }
            for (KamikazeBomb kamikaze : collidedKamikazes) {
                kamikaze.explode();
            }
            ArrayList<Bullet> finishedBullets = new ArrayList<>();
            for (Bullet bullet : (ArrayList<Bullet>) activity.bullets) {
                // Bullets and projectiles follow the same collect-then-remove pattern, so the
                // removal calls run only after each scan has finished.
                if (bullet.shouldBeRemoved()) {
                    finishedBullets.add(bullet);
                }
            }
            for (Bullet bullet : finishedBullets) {
                MainActivity.removeBullet(activity, bullet);
            }
            ArrayList<Projectile> expiredProjectiles = new ArrayList<>();
            for (Projectile projectile : (ArrayList<Projectile>) activity.projectiles) {
                if (projectile.isExpired()) {
                    expiredProjectiles.add(projectile);
                }
            }
            for (Projectile projectile : expiredProjectiles) {
                MainActivity.removeProjectile(activity, projectile);
            }
            // Energy regenerates only on enemy ticks and is clamped to maxEnergy; 95 + 10 with a
            // maximum of 100 stays at 100.
            if (activity.energy < activity.maxEnergy) {
                activity.energy += activity.energyRegen;
                if (activity.energy > activity.maxEnergy) {
                    activity.energy = activity.maxEnergy;
                }
                // The bar is a line from x 10 to energy + 10 at y 25, so its length equals the
                // energy; 60 energy draws from 10 to 70. It is redrawn only while regenerating.
                activity.energyBar.setPosition(10.0f, 25.0f, activity.energy + 10.0f, 25.0f);
            }
        }
        long slowTickTime = activity.currentTime;
        // Slow tick: bonus expiry, cooldown display updates and the speed-boost timeout.
        if (slowTickTime - activity.lastSlowUpdateTime > activity.slowUpdateInterval) {
            activity.lastSlowUpdateTime = slowTickTime;
            for (BonusItem bonus : (ArrayList<BonusItem>) activity.bonusItems) {
                // A bonus expires once it has been on the field longer than bonusLifetime ms.
                if (activity.currentTime - bonus.spawnTime > activity.bonusLifetime) {
                    removedBonuses.add(bonus);
                }
            }
            for (CooldownSprite cooldownSprite : (ArrayList<CooldownSprite>) activity.cooldownSprites) {
                cooldownSprite.updateCooldown();
            }
            // The speed boost wears off after its duration
            if (activity.tankSpeed != 4.0f && activity.currentTime - activity.speedBoostStartTime > activity.speedBoostDuration) {
                // 4.0 is the base speed. The check runs only on slow ticks, so a boost can last up
                // to one slowUpdateInterval past speedBoostDuration.
                activity.tankSpeed = 4.0f;
            }
        }
        // Bonuses picked up this frame and those that expired on a slow tick are removed here in
        // one pass.
        for (BonusItem bonus : removedBonuses) {
            MainActivity.removeBonusItem(activity, bonus);
        }
        // Fire the selected weapon while it has ammo left
        if (activity.firing) {
            // weaponType 1 to 7 selects machine gun, shotgun, rifle, rockets, homing missile, dust
            // and laser; any other value fires nothing. Each branch spends one ammo per shot,
            // refreshes its ammo label, and calls onAmmoEmpty on every frame the trigger is held
            // with zero ammo.
            int weaponType = activity.weaponType;
            if (weaponType == 1) {
                if (activity.machineGunAmmo > 0) {
                    long now = activity.currentTime;
                    // Rate limit: a shot fires only when more than machineGunInterval ms have
                    // passed since the last one, however many frames the trigger stays down. With
                    // a 100 ms interval and the last shot at 1000, the first frame at 1101 fires.
                    if (now - activity.lastMachineGunShot > activity.machineGunInterval) {
                        activity.lastMachineGunShot = now;
                        ProjectileSprite shot = MainActivity.createProjectileSprite(activity);
                        activity.projectileSprites.add(shot);
                        // nextInt(2 × spread + 1) yields 0 to 2 × spread, so the angle lands in
                        // aimAngle ± spread degrees before it is converted to radians; aim 30 with
                        // spread 5 gives 25 to 35 degrees.
                        float angle = (float) ((activity.aimAngle - activity.machineGunSpread + activity.random.nextInt(activity.machineGunSpread * 2 + 1)) * 0.017453292519943295);
                        // The sprite's rotation is the radian angle turned back into degrees minus
                        // 90, so it always sits a quarter turn off the direction of travel.
                        shot.setRotation((float) (180.0f * angle / Math.PI - 90.0));
                        shot.damage = activity.machineGunDamage;
                        // Velocity is the negated unit vector of the angle times bulletSpeed, so
                        // an angle of 0 sends the shot toward negative x. It is stored on the
                        // sprite and also handed to its physicsHandler.
                        float vx = (float) (Math.cos(angle) * -activity.bulletSpeed);
                        shot.velocityX = vx;
                        float vy = (float) (Math.sin(angle) * -activity.bulletSpeed);
                        shot.velocityY = vy;
                        shot.physicsHandler.setVelocity(vx, vy);
                        Sound sound = activity.machineGunSound;
                        if (sound != null && activity.soundEnabled) {
                            sound.play();
                        }
                        activity.machineGunAmmo--;
                        activity.machineGunAmmoText.setAmmo(activity.machineGunAmmo, activity.machineGunMaxAmmo);
                    }
                } else {
                    activity.onAmmoEmpty();
                }
            } else if (weaponType == 2) {
                if (activity.shotgunAmmo > 0) {
                    long now = activity.currentTime;
                    if (now - activity.lastShotgunShot > activity.shotgunInterval) {
                        activity.lastShotgunShot = now;
                        // Each pellet draws its own random offset within ± shotgunSpread, so a
                        // volley fans out; the whole volley costs one unit of shotgun ammo.
                        for (int i = 0; i < activity.shotgunPellets; i++) {
                            ProjectileSprite pellet = MainActivity.createProjectileSprite(activity);
                            activity.projectileSprites.add(pellet);
                            float angle = (float) ((activity.aimAngle - activity.shotgunSpread + activity.random.nextInt(activity.shotgunSpread * 2 + 1)) * 0.017453292519943295);
                            pellet.velocityX = (float) (Math.cos(angle) * -activity.bulletSpeed);
                            pellet.velocityY = (float) (Math.sin(angle) * -activity.bulletSpeed);
                            pellet.setRotation((float) (angle * 180.0f / Math.PI - 90.0));
                            pellet.damage = activity.shotgunDamage;
                            pellet.physicsHandler.setVelocity(pellet.velocityX, pellet.velocityY);
                        }
                        Sound sound = activity.shotgunSound;
                        if (sound != null && activity.soundEnabled) {
                            sound.play();
                        }
                        activity.shotgunAmmo--;
                        activity.shotgunAmmoText.setAmmo(activity.shotgunAmmo, activity.shotgunMaxAmmo);
                    }
                } else {
                    activity.onAmmoEmpty();
                }
            } else if (weaponType == 3) {
                if (activity.rifleAmmo > 0) {
                    long now = activity.currentTime;
                    if (now - activity.lastRifleShot > activity.rifleInterval) {
                        activity.lastRifleShot = now;
                        ProjectileSprite shot = MainActivity.createProjectileSprite(activity);
                        activity.projectileSprites.add(shot);
                        // Same spread formula as the machine gun, using rifleSpread, with damage
                        // set from rifleDamage.
                        float angle = (float) ((activity.aimAngle - activity.rifleSpread + activity.random.nextInt(activity.rifleSpread * 2 + 1)) * 0.017453292519943295);
                        shot.velocityX = (float) (Math.cos(angle) * -activity.bulletSpeed);
                        shot.velocityY = (float) (Math.sin(angle) * -activity.bulletSpeed);
                        shot.setRotation((float) (angle * 180.0f / Math.PI - 90.0));
                        shot.damage = activity.rifleDamage;
                        shot.physicsHandler.setVelocity(shot.velocityX, shot.velocityY);
                        Sound sound = activity.rifleSound;
                        if (sound != null && activity.soundEnabled) {
                            sound.play();
                        }
                        activity.rifleAmmo--;
                        activity.rifleAmmoText.setAmmo(activity.rifleAmmo, activity.rifleMaxAmmo);
                    }
                } else {
                    activity.onAmmoEmpty();
                }
            } else if (weaponType == 4) {
                if (activity.rocketAmmo > 0) {
                    long now = activity.currentTime;
                    if (now - activity.lastRocketShot > activity.rocketInterval) {
                        activity.lastRocketShot = now;
                        // rocketLevel sets how many rockets one shot launches, 1 to 5, fanned
                        // around aimAngle + 90: level 2 at +89 and +91, level 3 at +87, +90 and
                        // +93, level 4 from +87 to +93 and level 5 from +86 to +94, both in
                        // 2-degree steps.
                        int level = activity.rocketLevel;
                        if (level == 1) {
                            MovingSprite rocket = MainActivity.createMovingSprite(activity);
                            activity.movingSprites.add(rocket);
                            // Rockets start at the tank center. No velocity is set here, only
                            // position, rotation, damage and the launch time in spawnTime.
                            rocket.setPosition(activity.tankCenterX, activity.tankCenterY);
                            rocket.setRotation(activity.aimAngle + 90.0f);
                            rocket.damage = activity.rocketDamage;
                            activity.lastRocketShot = activity.currentTime;
                            rocket.spawnTime = activity.lastRocketShot;
                        } else if (level == 2) {
                            for (int i = 0; i < 2; i++) {
                                MovingSprite rocket = MainActivity.createMovingSprite(activity);
                                activity.movingSprites.add(rocket);
                                rocket.setPosition(activity.tankCenterX, activity.tankCenterY);
                                rocket.setRotation((i * 2) + (activity.aimAngle + 89.0f));
                                rocket.damage = activity.rocketDamage;
                                rocket.spawnTime = activity.currentTime;
                            }
                        } else if (level == 3) {
                            for (int i = 0; i < 3; i++) {
                                MovingSprite rocket = MainActivity.createMovingSprite(activity);
                                activity.movingSprites.add(rocket);
                                rocket.setPosition(activity.tankCenterX, activity.tankCenterY);
                                rocket.setRotation((i * 3) + (activity.aimAngle + 87.0f));
                                rocket.damage = activity.rocketDamage;
                                rocket.spawnTime = activity.currentTime;
                            }
                        } else if (level == 4) {
                            for (int i = 0; i < 4; i++) {
                                MovingSprite rocket = MainActivity.createMovingSprite(activity);
                                activity.movingSprites.add(rocket);
                                rocket.setPosition(activity.tankCenterX, activity.tankCenterY);
                                rocket.setRotation((i * 2) + (activity.aimAngle + 87.0f));
                                rocket.damage = activity.rocketDamage;
                                rocket.spawnTime = activity.currentTime;
                            }
                        } else if (level == 5) {
                            for (int i = 0; i < 5; i++) {
                                MovingSprite rocket = MainActivity.createMovingSprite(activity);
                                activity.movingSprites.add(rocket);
                                rocket.setPosition(activity.tankCenterX, activity.tankCenterY);
                                rocket.setRotation((i * 2) + (activity.aimAngle + 86.0f));
                                rocket.damage = activity.rocketDamage;
                                rocket.spawnTime = activity.currentTime;
                            }
                        }
                        Sound sound = activity.rocketSound;
                        if (sound != null && activity.soundEnabled) {
                            sound.play();
                        }
                        activity.rocketAmmo--;
                        activity.rocketAmmoText.setAmmo(activity.rocketAmmo, activity.rocketMaxAmmo);
                    }
                } else {
                    activity.onAmmoEmpty();
                }
            } else if (weaponType == 5) {
                if (activity.missileAmmo > 0) {
                    long now = activity.currentTime;
                    if (now - activity.lastMissileShot > activity.missileInterval) {
                        activity.lastMissileShot = now;
                        HomingMissile homingMissile = MainActivity.createHomingMissile(activity);
                        activity.homingMissiles.add(homingMissile);
                        // The target is copied at launch, so later changes to activity.targetX and
                        // targetY do not reach a missile already in flight.
                        homingMissile.targetX = activity.targetX;
                        homingMissile.targetY = activity.targetY;
                        // nextInt(1) always returns 0, so the missile leaves exactly along
                        // aimAngle with no spread.
                        float angle = (float) ((activity.aimAngle - 0 + activity.random.nextInt(1)) * 0.017453292519943295);
                        // Unlike bullet speed, missileSpeed is multiplied by the physics
                        // extension's default pixel-to-meter ratio.
                        homingMissile.velocityX = (float) (Math.cos(angle) * -activity.missileSpeed * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
                        homingMissile.velocityY = (float) (Math.sin(angle) * -activity.missileSpeed * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
                        homingMissile.setRotation((float) (angle * 180.0f / Math.PI - 90.0));
                        Sound sound = activity.missileSound;
                        if (sound != null && activity.soundEnabled) {
                            sound.play();
                        }
                        activity.missileAmmo--;
                        activity.missileAmmoText.setAmmo(activity.missileAmmo, activity.missileMaxAmmo);
                    }
                } else {
                    activity.onAmmoEmpty();
                }
            } else if (weaponType == 6) {
                if (activity.dustAmmo > 0) {
                    long now = activity.currentTime;
                    if (now - activity.lastDustShot > activity.dustInterval) {
                        activity.lastDustShot = now;
                        DustSprite dustSprite = MainActivity.createDustSprite(activity);
                        activity.dustSprites.add(dustSprite);
                        // The velocity is in pixels per second.
                        dustSprite.velocityX = (float) (Math.cos(activity.aimAngleRadians) * -activity.dustSpeed);
                        dustSprite.velocityY = (float) (Math.sin(activity.aimAngleRadians) * -activity.dustSpeed);
                        // The move lasts dustDuration / 1000 seconds and ends at start + velocity
                        // × seconds; velocityX 200 px/s over 500 ms ends 100 px to the right.
                        dustSprite.moveModifier.reset(activity.dustDuration / 1000.0f, dustSprite.getX(), (dustSprite.getX() + ((dustSprite.velocityX * activity.dustDuration) / 1000.0f)), dustSprite.getY(), (dustSprite.getY() + ((dustSprite.velocityY * activity.dustDuration) / 1000.0f)));
                        dustSprite.registerEntityModifier(dustSprite.moveModifier);
                        // Over the same time the cloud grows from 0.01 to dustDuration / 150; 900
                        // ms gives scale 6.
                        float targetScale = activity.dustDuration / 150L;
                        dustSprite.scaleModifier.reset(activity.dustDuration / 1000.0f, 0.01f, targetScale, 0.01f, targetScale);
                        dustSprite.registerEntityModifier(dustSprite.scaleModifier);
                        Music music = activity.dustMusic;
                        // The dust sound is a music track, rewound with seekTo(1) and started only
                        // when it is not already playing, so holding fire keeps one track running
                        // instead of restarting it on every shot.
                        if (music != null && !music.isPlaying()) {
                            activity.dustMusic.seekTo(1);
                            if (music != null && activity.soundEnabled) {
                                music.play();
                            }
                        }
                        activity.dustAmmo--;
                        activity.dustAmmoText.setAmmo(activity.dustAmmo, activity.dustMaxAmmo);
                    }
                } else {
                    activity.onAmmoEmpty();
                    // With no dust ammo left, the track is paused so the loop stops with the
                    // weapon.
                    Music music = activity.dustMusic;
                    if (music != null && music.isPlaying()) {
                        activity.dustMusic.pause();
                    }
                }
            } else if (weaponType == 7) {
                if (activity.laserAmmo > 0) {
                    long now = activity.currentTime;
                    if (now - activity.lastLaserShot > activity.laserInterval) {
                        activity.lastLaserShot = now;
                        BlastSprite blast = MainActivity.createBlastSprite(activity);
                        activity.blastSprites.add(blast);
                        // Subtracting half of blastSize centers the blast on the target point;
                        // finished and repeatCount are set before start().
                        blast.setPosition(activity.targetX - (activity.blastSize / 2.0f), activity.targetY - (activity.blastSize / 2.0f));
                        blast.finished = false;
                        blast.repeatCount = 1;
                        blast.start();
                        activity.lastLaserShot = activity.currentTime;
                        Cannon cannon = MainActivity.createCannon(activity);
                        activity.cannons.add(cannon);
                        // The beam's height is the straight-line distance from the tank center to
                        // the target: a center of (100, 100) and a target of (130, 140) give 50.
                        // Its rotation uses the same aimAngle + 90 as the rockets.
                        cannon.setHeight((float) Math.sqrt(Math.pow(activity.tankCenterX - activity.targetX, 2.0d) + Math.pow(activity.tankCenterY - activity.targetY, 2.0d)));
                        cannon.setRotation(activity.aimAngle + 90.0f);
                        cannon.updated = false;
                        cannon.fire();
                        Music music = activity.laserMusic;
                        // Same one-track start rule as the dust weapon's music.
                        if (music != null && !music.isPlaying()) {
                            activity.laserMusic.seekTo(1);
                            if (music != null && activity.soundEnabled) {
                                music.play();
                            }
                        }
                        activity.laserAmmo--;
                        activity.laserAmmoText.setAmmo(activity.laserAmmo, activity.laserMaxAmmo);
                    }
                } else {
                    activity.onAmmoEmpty();
                    Music music = activity.laserMusic;
                    if (music != null && music.isPlaying()) {
                        activity.laserMusic.pause();
                    }
                }
            }
        }
        // Apply damage from every kind of shot to the bombs it touches
        ArrayList<ProjectileSprite> hitProjectiles = new ArrayList<>();
        ArrayList<Bomb> destroyedBombs = new ArrayList<>();
        // An exception in any of the four damage passes skips the rest of them for this frame;
        // whatever was already queued is still recycled and exploded below.
        try {
            for (ProjectileSprite projectileSprite : (ArrayList<ProjectileSprite>) activity.projectileSprites) {
                Iterator<Bomb> bombIterator = activity.bombs.iterator();
                while (bombIterator.hasNext()) {
                    Bomb bomb = bombIterator.next();
                    // A spent projectile damages at most one bomb.
                    // Bombs at health 0 or below are not hit again.
                    if (projectileSprite.collidesWith(bomb) && !projectileSprite.spent && bomb.health > 0.0f) {
                        projectileSprite.spent = true;
                        hitProjectiles.add(projectileSprite);
                        // Health can go below zero. A bomb is queued on the hit that takes it to 0
                        // or under, and the health > 0 test keeps later projectiles from hitting
                        // it.
                        bomb.health -= projectileSprite.damage;
                        if (bomb.health <= 0.0f) {
                            destroyedBombs.add(bomb);
                        }
                        // Each projectile or shell hit spawns an effect at the bomb's center,
                        // stamped with the current time.
                        PhysicsSprite hitEffect = MainActivity.createPhysicsSprite(activity);
                        hitEffect.setPosition(bomb.getX() + (bomb.getWidth() / 2.0f), bomb.getY() + (bomb.getHeight() / 2.0f));
                        hitEffect.lastShotTime = activity.currentTime;
                    }
                }
            }
            // Rockets are not removed on a hit. They subtract their damage on every frame they
            // overlap a bomb, and the dust loop below works the same way.
            for (MovingSprite movingSprite : (ArrayList<MovingSprite>) activity.movingSprites) {
                Iterator<Bomb> bombIterator = activity.bombs.iterator();
                while (bombIterator.hasNext()) {
                    Bomb bomb = bombIterator.next();
                    if (movingSprite.collidesWith(bomb)) {
                        bomb.health -= movingSprite.damage;
                        if (bomb.health <= 0.0f) {
                            destroyedBombs.add(bomb);
                        }
                    }
                }
            }
            // Shells also stay after a hit: each frame of overlap costs the bomb shell.damage and
            // spawns another hit effect.
            for (Shell shell : (ArrayList<Shell>) activity.shells) {
                Iterator<Bomb> bombIterator = activity.bombs.iterator();
                while (bombIterator.hasNext()) {
                    Bomb bomb = bombIterator.next();
                    if (shell.collidesWith(bomb)) {
                        bomb.health -= shell.damage;
                        if (bomb.health <= 0.0f) {
                            destroyedBombs.add(bomb);
                        }
                        PhysicsSprite hitEffect = MainActivity.createPhysicsSprite(activity);
                        hitEffect.setPosition(bomb.getX() + (bomb.getWidth() / 2.0f), bomb.getY() + (bomb.getHeight() / 2.0f));
                        hitEffect.lastShotTime = activity.currentTime;
                    }
                }
            }
            for (DustSprite cosmicDustSprite : (ArrayList<DustSprite>) activity.dustSprites) {
                Iterator<Bomb> bombIterator = activity.bombs.iterator();
                while (bombIterator.hasNext()) {
                    Bomb bomb = bombIterator.next();
                    if (cosmicDustSprite.collidesWith(bomb)) {
                        bomb.health -= cosmicDustSprite.damage;
                        if (bomb.health <= 0.0f) {
                            destroyedBombs.add(bomb);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Only projectiles that actually hit are recycled here, and those already set to ignore
        // updates are skipped.
        for (ProjectileSprite projectileSprite : hitProjectiles) {
            if (!projectileSprite.isIgnoreUpdate()) {
                MainActivity.recycleProjectile(activity, projectileSprite);
            }
        }
        // Bombs that reached zero health explode only after every damage pass is done, so none of
        // the scans above sees a bomb explode mid-loop.
        for (Bomb bomb : destroyedBombs) {
            if (!bomb.isIgnoreUpdate()) {
                bomb.explode();
            }
        }
        // Children are re-sorted every frame, so sprites created this frame take their place in z
        // order.
        activity.gameLayer.sortChildren();
    }

    /**
     * Empty: the handler keeps no state of its own; everything it tracks lives on MainActivity.
     */
    @Override
    public final void reset() {
    }
}
