/*
 * An enemy shot sprite moved by its own PhysicsHandler. The shooter sets its position, rotation,
 * velocity, damage and spawnTime. isExpired both decides removal and applies damage to the player
 * on contact, and the hit flag keeps a shot from damaging the player more than once before reset.
 */
package com.privanex.tanks;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class Projectile extends Sprite {
	final MainActivity owner;
	PhysicsHandler physicsHandler;
	/**
	 * Horizontal velocity kept by the shooter; the vertical part exists only in the
	 * physicsHandler.
	 */
	float velocityX;
	boolean hit;
	float damage;
	long spawnTime;

	public Projectile(MainActivity paramMainActivity, float x, float y, VertexBufferObjectManager vbo) {
		super(x, y, paramMainActivity.projectileWidth, paramMainActivity.projectileHeight, paramMainActivity.projectileTextureRegion, vbo);
		this.velocityX = 0.0F;
		this.damage = 1.0F;
		this.hit = false;
		this.spawnTime = 0L;
		this.owner = paramMainActivity;
		this.physicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(this.physicsHandler);
		setRotationCenter(paramMainActivity.projectileWidth / 2.0F, paramMainActivity.projectileHeight / 2.0F);
		setZIndex(paramMainActivity.projectileZIndex);
		setCullingEnabled(true);
	}

	public final boolean isExpired() {
		float x = getX();
		float y = getY();
		boolean expired = false;
		// Off the map or past its lifetime
		if ((y < 0.0F) || (x < 0.0F) || (x > MainActivity.mapWidth) || (y > MainActivity.mapHeight) || (this.owner.currentTime - this.spawnTime > this.owner.projectileLifetime)) {
			expired = true;
			this.hit = true;
		}
		// The out-of-bounds test sets hit first, so a shot that expires while overlapping the
		// player does no damage in the same call.
		if ((collidesWith(this.owner.playerTank)) && (!this.hit)) {
			expired = true;
			this.hit = true;
			this.owner.damagePlayer(this.damage);
		}
		return expired;
	}

	@Override
	public final void reset() {
		this.velocityX = 0.0F;
		this.hit = false;
		// Unlike the constructor's 1.0, reset leaves damage at 0.01 until the shooter assigns it.
		this.damage = 0.01F;
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
