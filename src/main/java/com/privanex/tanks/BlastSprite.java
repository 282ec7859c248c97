/*
 * A reusable animated sprite of blastSize. Its AnimationEndListener is built once in the
 * constructor and serves every play. start applies laserDamage in one pass over activity.bombs,
 * and reset makes the sprite visible and updating again for its next use.
 */
package com.privanex.tanks;

import java.util.ArrayList;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The laser's blast at the target point. start() hits every enemy it covers and plays its frames;
 * when they end, AnimationEndListener hands it back through recycleBlastSprite.
 */
public final class BlastSprite extends AnimatedSprite {
	final MainActivity activity;
	final AnimationEndListener listener;
	/** False while the blast plays; recycleBlastSprite sets it again. */
	boolean finished = true;
	/** The plays the laser asks for: 1, which start() gives by playing the frames once. */
	int repeatCount = 1;
	/** The kind of blast, handed back with it; laser blasts are kind 0. */
	int tag;

	public BlastSprite(final MainActivity aActivity, final float pX, final float pY,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, aActivity.blastSize, aActivity.blastSize, aActivity.blastRegion, pVertexBufferObjectManager);
		activity = aActivity;
		listener = new AnimationEndListener(this);
		setZIndex(aActivity.effectZIndex);
		setCullingEnabled(true);
	}

	final void start() {
		// Enemies at no health are exploded after the scan, as the other weapons do.
		final ArrayList<Bomb> destroyed = new ArrayList<Bomb>();
		for (final Bomb bomb : (ArrayList<Bomb>) activity.bombs) {
			// Only enemies still alive are hit, so a bomb already at zero health takes no further
			// damage.
			if (collidesWith(bomb) && bomb.health > 0.0f) {
				bomb.health -= activity.laserDamage;
				if (bomb.health <= 0.0f) {
					destroyed.add(bomb);
				}
			}
		}
		for (final Bomb bomb : destroyed) {
			// Bombs whose updates are ignored are not exploded.
			if (!bomb.isIgnoreUpdate()) {
				bomb.explode();
			}
		}
		// Plays frames 0 to 3 at 40 ms each, about 160 ms in all, without looping, so the listener
		// fires once per start.
		animate(new long[] { 40, 40, 40, 40 }, 0, 3, false, listener);
	}

	@Override
	public void reset() {
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
