/*
 * A pooled debris sprite. reset starts its clock and gives it a random velocity, then the physics
 * handler moves it every frame. Once onManagedUpdate sees it has outlived the lifetime, it hands
 * the sprite back to the activity.
 */
package com.privanex.tanks;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A small piece of debris: each time it is obtained it flies off in a random direction, and it goes
 * back to its pool once particleLifetime ms have passed.
 */
public final class ParticleSprite extends Sprite {

    final MainActivity activity;
    final PhysicsHandler physicsHandler;
    long startTime;

    public ParticleSprite(MainActivity activity, float x, float y, VertexBufferObjectManager vbo) {
        super(x, y, activity.particleSize, activity.particleSize, activity.particleRegion, vbo);
        this.activity = activity;
        physicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(physicsHandler);
        setZIndex(activity.effectZIndex);
        setCullingEnabled(true);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // The age comes from the activity's shared clock, not from pSecondsElapsed, so startTime
        // must be read from that same clock in reset.
        if (activity.currentTime - startTime > activity.particleLifetime) {
            MainActivity.onParticleFinished(activity, this);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void reset() {
        // A recycled sprite may have updates and drawing turned off, so both are switched back on
        // here.
        setIgnoreUpdate(false);
        setVisible(true);
        startTime = activity.currentTime;
        int max = activity.particleMaxSpeed;
        // nextInt(2 * max) gives 0 to 2 * max - 1, so each component runs from -max to max - 1:
        // with max 100, from -100 to 99. max must be positive, or nextInt throws.
        physicsHandler.setVelocity(activity.random.nextInt(max * 2) - max, activity.random.nextInt(max * 2) - max);
    }
}
