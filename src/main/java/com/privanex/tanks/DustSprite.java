/*
 * A pooled, semi-transparent orange dust puff. The constructor picks a random frame and registers
 * a PhysicsHandler so that velocity can move the sprite. reset() re-centres the puff on the player
 * before each reuse. Its moveModifier is a MoveEndModifier, which returns the puff to the dust
 * pool once its move finishes.
 */
package com.privanex.tanks;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DustSprite extends AnimatedSprite  {

	final MainActivity activity;
	
	float velocityX, velocityY, damage;
	MoveModifier moveModifier;
	ScaleModifier scaleModifier;
	
	public DustSprite(final MainActivity aActivity, final float pX,
				final float pY, 
				VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, aActivity.dustSize, aActivity.dustSize, aActivity.dustTextureRegion, vertexBufferObjectManager);
		activity = aActivity;
		// damage starts at the activity's dustSpeed, and reset() restores the same value.
		damage = activity.dustSpeed;
		velocityX = 0.0f;
	    velocityY = 0.0f;
	    // nextInt(4) picks one of tiles 0 to 3, so puffs vary in look.
	    this.setCurrentTileIndex(activity.random.nextInt(4));
	    this.setAlpha(0.37f);
	    this.setZIndex(activity.spriteLayer);
	    // A centred scale centre makes scaling grow or shrink the puff around its middle instead
	    // of its top-left corner.
	    this.setScaleCenter(getWidth() / 2.0f, getHeight() / 2.0f);
	    registerUpdateHandler(new PhysicsHandler(this));
	    this.setCullingEnabled(true);
        this.setColor(0.9f, 0.3f, 0.0f);
        
        moveModifier = new MoveEndModifier(this);
        scaleModifier = new ScaleModifier(0.0f, 0.0f, 0.0f);
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	public void reset() {
    	// Centres the puff on the player and restores its size, scale centre and damage. Size 32
    	// with the player at (100, 50) gives (84, 34).
    	setPosition(activity.tankCenterX - activity.dustSize/2.0f, activity.tankCenterY - activity.dustSize/2.0f);
        setIgnoreUpdate(false);
        setVisible(true);
        setSize(activity.dustSize, activity.dustSize);
        // Size and scale centre are read from dustSize again here, so a changed dustSize also
        // applies to reused puffs.
        setScaleCenter(activity.dustSize / 2.0f, activity.dustSize / 2.0f);
        damage = activity.dustSpeed;
    }
}
