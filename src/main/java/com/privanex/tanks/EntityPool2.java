package com.privanex.tanks;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Entity pool used by the game. Kind 0 creates {@link AnimatedEffect}
 * instances for visual effects, any other kind creates
 * {@link YellowTankSprite2} enemies. Entities are lazily allocated,
 * reset before use and hidden when returned to the pool.
 */
public final class EntityPool2 extends GenericPool<Object> {

    private final int kind;
	/** Reference to the active game instance. */
    private final MainActivity game;

    /**
     * Creates a new entity pool for the given sprite type.
     *
     * @param activity The active MainActivity instance.
     * @param atr      Texture region; must not be null.
     * @param type     Integer identifying which sprite to create. See
     *                 {@link #onAllocatePoolItem()} for supported values.
     */
    public EntityPool2(final MainActivity activity, final ITiledTextureRegion atr, int type) {
        super();
		// atr is only null-checked. Items take their textures from the game, not from this region.
		if(atr == null) throw new IllegalArgumentException("The texture region must not be NULL"); 
        this.kind = type;
        this.game = activity;
    }

    @Override
    protected Object onAllocatePoolItem() {
        // Allocation, obtain and recycle all switch on the same kind. Every value other than 0
        // means YellowTankSprite2.
        switch(kind)
        {
        case 0:
            // Items are attached to gameLayer once, at allocation. Recycling hides them rather
            // than detaching them, so obtain does not attach again.
            final AnimatedEffect explosionSprite = new AnimatedEffect(game, game.tankCenterX,game.tankCenterY, game.vertexBufferObjectManager); 
            game.gameLayer.attachChild(explosionSprite);
            return explosionSprite;
        default:
            final YellowTankSprite2 enemy = new YellowTankSprite2(game, game.resetX,game.resetY, game.vertexBufferObjectManager); 
            game.gameLayer.attachChild(enemy);
            return enemy;
        }
    }

    @Override
    protected void onHandleObtainItem(final Object pItem) {
        switch(kind)
        {
        // Every obtained item is reset. For an AnimatedEffect this turns updates and visibility
        // back on.
        case 0:
            ((AnimatedEffect)pItem).reset();
            break;
        default:
            ((YellowTankSprite2)pItem).reset();
            break;
        }
    }

    @Override
    protected void onHandleRecycleItem(final Object pItem) {
		switch(kind) {
		default:
        	final Entity enemy = (YellowTankSprite2)pItem;
			enemy.setIgnoreUpdate(true);
			enemy.setVisible(false);
            // Recycling an enemy also drops it from bombs; effects belong to no such list.
            game.bombs.remove(enemy);
	    	break;
		case 0:
        	final Entity effect = (AnimatedEffect)pItem;
			effect.setIgnoreUpdate(true);
			effect.setVisible(false);
			break;
		}
	}
}
