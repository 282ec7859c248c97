/*
 * Green attacking turret enemy. Its constructor takes the score value and health limits from the
 * activity's green-turret settings and sets a move speed of 4. explode() runs the base explosion
 * and then returns the sprite to the green-turret pool.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class GreenTurretSprite extends AttackingEnemy {
	final MainActivity activity6;
	
	public GreenTurretSprite(final MainActivity aActivity,
			float pX,
			float pY,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(aActivity, vertexBufferObjectManager);
		activity6 = aActivity;
		scoreValue = activity6.greenTurretValue;
        setColor(0.5f, 0.99f, 0.0f);
		maxHealth = activity6.greenTurretMaxHealth;
		health = activity6.greenTurretHealth;
		// Speed is fixed here, while the score and health values come from the activity.
		moveSpeed = 4.0f;
    }

	@Override
	public void explode() {
		super.explode();
		// Goes back to the green-turret pool only after the base explode has run.
		MainActivity.recycleGreenTurret(activity6, this);
	}

}
