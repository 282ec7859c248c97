/*
 * Gray, square, pooled sprite that moves through a PhysicsHandler at a random velocity and asks
 * the activity to recycle it once it outlives physicsSpriteLifetime. Size, z-order, speed limit
 * and lifetime all come from the activity.
 */
package com.privanex.tanks;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PhysicsSprite extends Sprite {
    float velocityX;
    PhysicsHandler physicsHandler;
    long lastShotTime = 0;
    final MainActivity activity;

    public PhysicsSprite(MainActivity activity2, float pX, float pY, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, activity2.physicsSpriteSize, activity2.physicsSpriteSize, pTextureRegion, pVertexBufferObjectManager);
        this.activity = activity2;
        int i = activity2.physicsSpriteMaxSpeed;
        // nextInt(2i) - i gives a whole number in [-i, i-1]; with i = 50 the range is -50 to 49. i
        // must be positive or nextInt throws.
        this.velocityX = activity2.random.nextInt(i * 2) + (-i);
        int i2 = activity2.physicsSpriteMaxSpeed;
        // This draw is discarded; it only advances the random sequence.
        activity2.random.nextInt(i2 * 2);
        float f = activity2.physicsSpriteSize / 2.0f;
        // Rotating around half the size turns the sprite about its own center.
        setRotationCenter(f, f);
        setZIndex(activity2.physicsSpriteZIndex);
        this.physicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(this.physicsHandler);
        setCullingEnabled(true);
        setColor(0.2f, 0.2f, 0.2f);
    }

    @Override
    protected final void onManagedUpdate(float f) {
        MainActivity ctx = activity;
        // Once currentTime minus lastShotTime passes physicsSpriteLifetime the sprite is handed
        // back for recycling, but this frame's update still runs below.
        if (ctx.currentTime - this.lastShotTime > ctx.physicsSpriteLifetime) {
            MainActivity.recyclePhysicsSprite(ctx, this);
        }
        super.onManagedUpdate(f);
    }

    @Override
    public final void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
        MainActivity ctx = activity;
        int i = activity.physicsSpriteMaxSpeed;
        this.velocityX = ctx.random.nextInt(i * 2) + (-i);
        int i2 = activity.physicsSpriteMaxSpeed;
        // Unlike the constructor, reset passes both random components to the handler, so the
        // sprite only starts moving once it is obtained from a pool.
        this.physicsHandler.setVelocity(this.velocityX, ctx.random.nextInt(i2 * 2) + (-i2));
    }
}
