/*
 * Red attacking turret enemy. Its constructor takes the score value and health limits from the
 * activity's red-turret settings and sets a move speed of 6. explode() runs the base explosion and
 * then returns the sprite to the red-turret pool.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RedTurretSprite extends AttackingEnemy {
	final MainActivity activity5;
	
	public RedTurretSprite(final MainActivity aActivity,
			float pX,
			float pY,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(aActivity, vertexBufferObjectManager);
		activity5 = aActivity;
		scoreValue = activity5.redTurretValue;
        setColor(1.0f, 0.0f, 0.0f);
		maxHealth = activity5.redTurretMaxHealth;
		health = activity5.redTurretHealth;
		// Speed is fixed here, while the score and health values come from the activity.
		moveSpeed = 6.0f;
    }

	@Override
	public void explode() {
		super.explode();
		// Goes back to the red-turret pool only after the base explode has run.
		MainActivity.recycleRedTurret(activity5, this);
	}

}
