package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pools one enemy kind chosen by type: 0 is BonusEnemy, 1 is RedTankSprite, and any other value is
 * HomingEnemyBlast. The casts in the handlers assume items come from this same pool.
 */
public final class EnemyPool extends GenericPool {
	final MainActivity owner;
	public final int type;

	public EnemyPool(MainActivity paramMainActivity, ITiledTextureRegion paramITiledTextureRegion, int paramInt) {
		this.type = paramInt;
		// Every branch does the same thing. It stores the owner and rejects a null texture region,
		// which is not kept.
		switch (this.type) {
		case 0:

			this.owner = paramMainActivity;
			if (paramITiledTextureRegion == null) {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
			break;

		case 1:

			this.owner = paramMainActivity;
			if (paramITiledTextureRegion == null) {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
			break;

		case 2:

			this.owner = paramMainActivity;
			if (paramITiledTextureRegion == null) {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
			break;
		default:
			this.owner = paramMainActivity;
			if (paramITiledTextureRegion == null) {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
			break;

		}
	}

	@Override
	protected final Object onAllocatePoolItem() {
		switch (this.type) {
		case 0:
			// The parking spot resetX, resetY goes in as x and y, and the BonusEnemy constructor ignores
			// both.
			BonusEnemy bonusEnemy = new BonusEnemy(this.owner, this.owner.resetX, this.owner.resetY, this.owner.vertexBufferObjectManager);
			this.owner.gameLayer.attachChild(bonusEnemy);
			return bonusEnemy;

		case 1:
			RedTankSprite redTankSprite = new RedTankSprite(this.owner, this.owner.resetX, this.owner.resetY, this.owner.vertexBufferObjectManager);
			this.owner.gameLayer.attachChild(redTankSprite);
			return redTankSprite;

		default:
			HomingEnemyBlast blast = new HomingEnemyBlast(this.owner, this.owner.tankCenterX, this.owner.tankCenterY, this.owner.vertexBufferObjectManager);
			this.owner.gameLayer.attachChild(blast);
			return blast;
		}
	}

	@Override
	protected final void onHandleObtainItem(Object paramObject) {
		switch (this.type) {
		case 0:
			((BonusEnemy) paramObject).reset();
			break;

		case 1:
			((RedTankSprite) paramObject).reset();
			break;

		default:
			((HomingEnemyBlast) paramObject).reset();
			break;
		}
	}

	/**
	 * Recycled items stay attached to gameLayer, hidden and skipped by updates.
	 */
	@Override
	protected final void onHandleRecycleItem(Object paramObject) {
		switch (this.type) {
		case 0: {
			BonusEnemy p = (BonusEnemy) paramObject;
			p.setIgnoreUpdate(true);
			p.setVisible(false);
			this.owner.bombs.remove(p);
		}
			return;

		case 1: {
			RedTankSprite p = (RedTankSprite) paramObject;
			p.setIgnoreUpdate(true);
			p.setVisible(false);
			this.owner.bombs.remove(p);
			// Red tanks are also held in homingEnemies, so they are dropped from both lists.
			this.owner.homingEnemies.remove(p);
		}
			return;

		default: {
			// Any other type is only hidden here and is not removed from bombs or any
			// other list.
			HomingEnemyBlast p = (HomingEnemyBlast) paramObject;
			p.setIgnoreUpdate(true);
			p.setVisible(false);
		}
			return;

		}
	}
}
