/*
 * A chaser tank that splits on death. A tank with phases left spawns two children at its own spot,
 * each one phase lower, while remainingSpawns is positive. It then runs the inherited explode and
 * returns itself through releaseGreenTank. reset restores a single phase.
 */
package com.privanex.tanks;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class GreenTank extends ChaserEnemy {
	
	final MainActivity activity;

    public GreenTank(final MainActivity activity0, final float pX, final float pY, final VertexBufferObjectManager pVertexBufferObjectManager)	{
    		super(activity0, pVertexBufferObjectManager);
    		this.activity = activity0;
    		this.maxHealth = this.health = activity0.greenTankHealth;
    		this.setColor(0.5F, 0.99F, 0);
    		this.moveSpeed = activity0.greenTankSpeed;
      		this.damage = activity0.greenTankDamage;
    		// Phase 1 allows one split; children get phase 0 and cannot split again.
    		this.phase = 1;
    		
    		this.scoreValue = 13.0F;
      	}

    // Splits into two smaller tanks at the same spot while phases remain
    public final void explode()	{
		MainActivity activity1 = this.activity;
		// Each split uses up one phase and only happens while remainingSpawns is positive. This method
		// does not decrement remainingSpawns.
		if (this.phase > 0 && activity1.remainingSpawns > 0)	{
			this.phase--;
			// Each child is taken from MainActivity, so reused tanks come back already reset to
			// phase 1 before phase is overwritten.
			GreenTank greentank = MainActivity.obtainGreenTank(activity1);
			greentank.phase = this.phase;
      			float x = this.getX();
      			float y = this.getY();
      			float f2 = greentank.body.getAngle();
      			// Body positions are the sprite's x and y divided by 32, so a tank at (320, 64)
      			// places both children at (10, 2).
      			final Vector2 vector2 = Vector2Pool.obtain(x / 32f, y / 32f);
      			greentank.body.setTransform(vector2, f2);
      			activity1.bombs.add(greentank);
      			greentank = MainActivity.obtainGreenTank(activity1);
      			greentank.phase = this.phase;
      			greentank.body.setTransform(vector2, f2);
      			// The vector is recycled only after both children have used it.
      			Vector2Pool.recycle(vector2);
      			activity1.bombs.add(greentank);
		}
		// Runs whether or not a split happened.
		super.explode();
		MainActivity.releaseGreenTank(activity1, this);
	}

    	public final void reset()	{
		super.reset();
		// Restores the split even for a reused child that was left at phase 0.
		this.phase = 1;
     	}
}
