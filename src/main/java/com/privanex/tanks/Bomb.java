package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Pooled sprite whose position follows a Box2D body; reset() readies it for reuse.
 */
public class Bomb extends AnimatedSprite {

    final MainActivity activity;
    Line redLine;
    float elapsed = 0;
    float moveSpeed = 3;
    boolean alive = true;
    Line greenLine;
    boolean ready = true;
    float damage = 1;
    Body body;
    float width, height;

    float size = 0;
    float scoreValue = 1;
    float health = 1;
    float maxHealth = 1;
    float offsetZ = 0;
    // Angle in radians from the player to this sprite's centre, worked out again on every onHit().
    float angleFromPlayer;
    // The kind's own regions: current and reset (c, d), left- and right-facing (j, n) and alternate
    // (t). The sprite draws with the region its base class passes to the constructor.
    TiledTextureRegion c, d, j, n, t;
    float centerOffsetY;

    public Bomb(MainActivity activity, float x, float y, float w, float h, TiledTextureRegion tex,
                VertexBufferObjectManager vbo) {
        super(x, y, w, h, tex, vbo);

        this.activity = activity;
        registerUpdateHandler(new PhysicsHandler(this));

        width = getWidth(); height = getHeight();

        setRotationCenter(width / 2f, height / 2f);
        setZIndex(activity.bombZIndex);

        // The red and green lines sit 10 px above the top edge and span the sprite's width. They
        // are attached to the scene, not the bomb, so they do not move with it.
        redLine = new Line(getX(), getY() - 10, getX() + width, getY() - 10, activity.vertexBufferObjectManager);
        redLine.setColor(1, 0, 0);
        redLine.setLineWidth(5);
        redLine.setAlpha(0.7f);
        redLine.setVisible(false);
        redLine.setZIndex(activity.lineZIndex);
        activity.gameScene.attachChild(redLine);

        greenLine = new Line(getX(), getY() - 10, getX() + width, getY() - 10, activity.vertexBufferObjectManager);
        greenLine.setColor(0, 1, 0);
        greenLine.setLineWidth(5);
        greenLine.setAlpha(0.7f);
        greenLine.setZIndex(activity.lineZIndex);
        activity.gameScene.attachChild(greenLine);
        greenLine.setVisible(false);

        body = PhysicsFactory.createBoxBody(activity.physicsWorld, this, BodyDef.BodyType.DynamicBody, activity.fixtureDef);

        // The connector copies the body's position onto the sprite but not its rotation.
        activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false));
        setCullingEnabled(true);

    }

    public void explode() {
        float x = getX(), y = getY();
        MainActivity a = activity;
        AnimatedEffect e = MainActivity.obtainEffect(a);

        float s = size;
        e.setSize(s, s);
        e.setPosition(x, y);
        e.animate(new long[]{60, 60, 60, 60}, 0, 3, false, e.listener);

        // One chance in four to drop a pickup. It is centred on the bomb: bomb centre minus half
        // the pickup size.
        if (activity.random.nextInt(4) == 3) {
            float w = width, h = height;
            activity.spawnPickup(x + w / 2f - activity.pickupSize / 2f, y + h / 2f - activity.pickupSize / 2f);
        }

        // move the body off-screen until the bomb is reused
        Vector2 vec = Vector2Pool.obtain(-18.75f, -18.75f);
        body.setTransform(vec, body.getAngle());
        Vector2Pool.recycle(vec);

        a.explosionCount++;
        a.score += scoreValue;
        redLine.setVisible(false);
        greenLine.setVisible(false);
    }

    /**
     * Once hit, the health lines follow the sprite: the red line spans its width and the green one
     * the part of it that health still holds of its full value (maxHealth).
     */
    void updateHealthLines() {
        boolean hurt = health > 0 && health < maxHealth && isVisible();
        redLine.setVisible(hurt);
        greenLine.setVisible(hurt);
        if (hurt) {
            float x = getX(), y = getY() - 10;
            redLine.setPosition(x, y, x + width, y);
            greenLine.setPosition(x, y, x + width * health / maxHealth, y);
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        updateHealthLines();
    }

    public void onHit() {

    }

    @Override
    public void reset() {
        // Parks the sprite just off the top-left, with its right and bottom edges at 0.
        setPosition(-width, -height);
        elapsed = 0;
        // Health goes back to maxHealth and elapsed restarts from zero.
        health = maxHealth;
        setIgnoreUpdate(false);
        setVisible(true);
        ready = true;
        alive = true;
        redLine.setVisible(false);
        greenLine.setVisible(false);
    }

}
