/*
 * An animated sprite used as a still image: the constructor selects the tile at index type and
 * records spawnTime from activity.currentTime, the same clock that the lifetime check compares
 * against.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;

/**
 * A bonus dropped where an enemy blew up, drawn with the tile of its type. GameUpdateHandler hands
 * its type to applyUpgrade when the tank drives over it, or removes it once bonusLifetime has
 * passed since spawnTime.
 */
public final class BonusItem extends AnimatedSprite {
	/** 0 heals, 1 boosts the speed, 2 refills the ammo (see applyUpgrade). */
	final int type;
	final long spawnTime;

	public BonusItem(final MainActivity activity, final float pX, final float pY, final int aType) {
		super(pX, pY, activity.pickupSize, activity.pickupSize, activity.bonusRegion, activity.vertexBufferObjectManager);
		type = aType;
		spawnTime = activity.currentTime;
		setCurrentTileIndex(aType);
		setZIndex(activity.entityZIndex);
	}
}
