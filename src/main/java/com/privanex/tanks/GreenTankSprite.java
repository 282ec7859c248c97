/*
 * Green homing enemy tank. Its constructor takes the score value and health limits from the
 * activity's green-tank settings and sets a move speed of 7. explode() runs the base explosion and
 * then returns the sprite to the green-tank pool.
 */
package com.privanex.tanks;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class GreenTankSprite extends HomingEnemy {

	final MainActivity activity3;
	
	public GreenTankSprite(final MainActivity aActivity,
				float px, float py,
				VertexBufferObjectManager vertexBufferObjectManager) {
		super(aActivity, vertexBufferObjectManager);
		activity3 = aActivity;
		scoreValue = activity3.greenTankValue;
        setColor(0.5f, 0.99f, 0.0f);
		maxHealth = activity3.greenTankMaxHealth;
		health = activity3.greenTankHealth;
		// Speed is fixed here, while the score and health values come from the activity.
		moveSpeed = 7.0f;
    }
	
	@Override
	public void explode() {
		super.explode();
		// Goes back to the green-tank pool only after the base explode has run.
		MainActivity.recycleGreenTank(activity3, this);
	}

}
