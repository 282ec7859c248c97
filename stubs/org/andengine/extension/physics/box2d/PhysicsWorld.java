// Stand-in for AndEngine's Box2D extension: org.andengine.extension.physics.box2d.PhysicsWorld.
// Plain: wraps a real libGDX Box2D World, steps it with the update time, then runs its
// PhysicsConnectors.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	public static final int VELOCITY_ITERATIONS_DEFAULT = 8;
	public static final int POSITION_ITERATIONS_DEFAULT = 8;

	private static boolean sNativesLoaded;

	protected final World mWorld;
	protected final List<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();
	protected int mVelocityIterations;
	protected int mPositionIterations;

	/**
	 * The engine's class loads its own Box2D native library in a static initialiser; here libGDX's
	 * natives are loaded once, when the first world is made.
	 */
	private static synchronized void loadNatives() {
		if (!sNativesLoaded) {
			GdxNativesLoader.load();
			Box2D.init();
			sNativesLoaded = true;
		}
	}

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		this(pGravity, pAllowSleep, VELOCITY_ITERATIONS_DEFAULT, POSITION_ITERATIONS_DEFAULT);
	}

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations,
			final int pPositionIterations) {
		loadNatives();
		this.mWorld = new World(pGravity, pAllowSleep);
		this.mVelocityIterations = pVelocityIterations;
		this.mPositionIterations = pPositionIterations;
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectors.add(pPhysicsConnector);
	}

	public Body createBody(final BodyDef pDef) {
		return this.mWorld.createBody(pDef);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mWorld.step(pSecondsElapsed, this.mVelocityIterations, this.mPositionIterations);
		for (final PhysicsConnector connector : new ArrayList<PhysicsConnector>(this.mPhysicsConnectors)) {
			connector.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		for (final PhysicsConnector connector : this.mPhysicsConnectors) {
			connector.reset();
		}
	}
}
