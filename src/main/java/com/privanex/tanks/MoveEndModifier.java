/*
 * Move modifier tied to one dust sprite. When a move finishes, it hands that sprite back to the
 * dust pool, and the base finish handling runs afterwards.
 */
package com.privanex.tanks;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

final class MoveEndModifier extends MoveModifier {

	final DustSprite sprite;
	
	MoveEndModifier(final DustSprite aSprite)
	{
		super(0, 0, 0, 0, 0);
		sprite = aSprite;
	}
	
	@Override
    protected void onModifierFinished(final IEntity pItem) {
  	    // The sprite is recycled before super runs, so the base finish callbacks see it already
  	    // back in the pool.
  	    MainActivity.recycleDustSprite(sprite.activity, sprite);
    	super.onModifierFinished(pItem);
    }
    
	@Override
    protected void onModifierStarted(final IEntity pItem) {
  	    	    
    	super.onModifierStarted(pItem);
    }
	
}
