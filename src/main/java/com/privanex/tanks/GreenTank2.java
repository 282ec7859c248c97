package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class GreenTank2 extends TurretEnemy {

    private final MainActivity game;

	/**
	 * A green tinted enemy tank configured from the game's green tank values.
	 *
	 * @param x     Spawn X position.
	 * @param y     Spawn Y position.
	 * @param vbo   The vertex buffer object manager used for rendering.
	 */
	public GreenTank2(final MainActivity activity, final float x, final float y,
                      final VertexBufferObjectManager vbo) {
		super(activity, vbo);
        this.game=activity;
		// Both start at the configured health.
		maxHealth=health=this.game.greenTank2Health;
		// Apply color tint for the green theme
		setColor(0.5f, 0.99f, 0.0f);
		// Set movement parameters
        moveSpeed = this.game.greenTankSpeed;
        damage = this.game.greenTankHitValue;
        aggroRange = this.game.greenTankAggroRange;
        // The score is fixed at 10 rather than read from the game's configuration.
        scoreValue = 10f;

	}
	/**
	 * The game is notified only after super.explode() has returned.
	 */
	@Override
	public void explode() {
		// Run the base explode first
		super.explode();

		// Then notify the game
		MainActivity.onGreenTankExploded(this.game, this);
	}
}
