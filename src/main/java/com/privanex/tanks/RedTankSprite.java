/*
 * Red homing enemy tank. Its constructor takes the score value and health limits from the
 * activity's red-tank settings and sets a move speed of 9. explode() runs the base explosion and
 * then returns the sprite to the red-tank pool.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RedTankSprite extends HomingEnemy {

	final MainActivity activity4;
	
	public RedTankSprite(final MainActivity aActivity,
				float px, float py,
				VertexBufferObjectManager vertexBufferObjectManager) {
		super(aActivity, vertexBufferObjectManager);
		activity4 = aActivity;
		scoreValue = activity4.redTankValue;
        setColor(1.0f, 0.0f, 0.0f);
		maxHealth = activity4.redTankMaxHealth;
		health = activity4.redTankHealth;
		// Speed is fixed here, while the score and health values come from the activity.
		moveSpeed = 9.0f;
    }
	
	@Override
	public void explode() {
		super.explode();
		// Goes back to the red-tank pool only after the base explode has run.
		MainActivity.recycleRedTank(activity4, this);
	}

}
