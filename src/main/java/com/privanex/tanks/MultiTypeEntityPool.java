/*
 * Pools three kinds of game entity, chosen by a fixed type. Items are created attached to the game
 * layer, reset at obtain, and hidden, frozen and removed from their tracking lists at recycle. The
 * texture region is only checked for null.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class MultiTypeEntityPool extends GenericPool {

	/**
	 * 0 means ScoringSprite, 1 means GreenTank2 and any other value means Bullet. Every item
	 * passed back to the pool must be of the matching class, or the casts below throw
	 * ClassCastException.
	 */
	public final int type;
	final MainActivity activity;
	
	public MultiTypeEntityPool(MainActivity activity, final ITextureRegion pTextureRegion, int type) {
		this.type = type;
		this.activity = activity;
		
		if (pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
	}

	@Override
	protected final Object onAllocatePoolItem() {
			
			// The switch here, in obtain and in recycle has to stay in step, so a new type needs a
			// case in all three.
			switch(type) {
			case 0:
			ScoringSprite scoringSprite = new ScoringSprite(activity, activity.resetX, activity.resetY, activity.vertexBufferObjectManager);
			activity.gameLayer.attachChild(scoringSprite);
			// Each new entity is attached to the game layer once and stays attached through later
			// recycles.
			return scoringSprite;
			case 1:
			GreenTank2 greenTank = new GreenTank2(activity, activity.resetX, activity.resetY, activity.vertexBufferObjectManager);
			activity.gameLayer.attachChild(greenTank);
			return greenTank;
			default:  
		    Bullet bullet = new Bullet(activity, activity.resetX, activity.resetY, activity.vertexBufferObjectManager);
		    activity.gameLayer.attachChild(bullet);
	   	    return bullet;
			}
	}
	
	
	@Override
	protected final void onHandleObtainItem(final Object entity) {
		// Obtaining only resets the item. It is not put back into bombs or bullets, which
		// recycling removed, so callers must add it again.
		switch(type) {
		case 0:
		 ScoringSprite scoringSprite = (ScoringSprite) entity;
		 scoringSprite.reset();
		 break;
		case 1:
		 GreenTank2 greenTank = (GreenTank2) entity;
		 greenTank.reset();
		 break;
		default:
		 Bullet bullet = (Bullet) entity;
		 bullet.reset();   
		}
		}
	
	@Override
	protected final void onHandleRecycleItem(final Object entity) {
		switch(type) {
		case 0:
		 ScoringSprite scoringSprite = (ScoringSprite) entity;
		 scoringSprite.setIgnoreUpdate(true);
		 scoringSprite.setVisible(false);
		 activity.bombs.remove(scoringSprite);
		 // Scoring sprites are also dropped from homingEnemies, because they can be tracked in
		 // both lists.
		 activity.homingEnemies.remove(scoringSprite); // for scoringSprite only
		 break;
		case 1:
		 GreenTank2 greenTank = (GreenTank2) entity;
		 greenTank.setIgnoreUpdate(true);
		 greenTank.setVisible(false);
		 activity.bombs.remove(greenTank);
		 break;
		default:	
		 Bullet bullet = (Bullet) entity;
		 bullet.setIgnoreUpdate(true);
		 bullet.setVisible(false);
		 // Bullets are tracked in bullets, not bombs.
		 activity.bullets.remove(bullet);
		 break;   
		}
	}

	}
