/*
 * One pool class serves two sprite kinds, chosen by poolType: 0 gives EnemySprite and any other
 * value gives ParticleSprite. New sprites are built at the game's resetX and resetY and attached
 * to the game layer when allocated, and obtain resets them. poolType is final and every hook
 * switches on it, so one pool instance never mixes the two kinds, and each hook's cast depends on
 * that. A null texture region is rejected with IllegalArgumentException.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class SpritePool extends GenericPool {
    public final int poolType;
    final MainActivity game;

    public SpritePool(MainActivity mainActivity, ITiledTextureRegion iTiledTextureRegion, int i) {
        this.poolType = i;
        this.game = mainActivity;
        if (iTiledTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
    }

    @Override
    protected final Object onAllocatePoolItem() {
        switch (this.poolType) {
            case 0:
                MainActivity mainActivity = this.game;
                EnemySprite enemySprite = new EnemySprite(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
                mainActivity.gameLayer.attachChild(enemySprite);
                return enemySprite;
            // Any poolType other than 0, for example 1 or -1, falls to this branch and builds
            // particles.
            default:
                MainActivity mainActivity2 = this.game;
                ParticleSprite paticle = new ParticleSprite(mainActivity2, mainActivity2.resetX, mainActivity2.resetY, mainActivity2.vertexBufferObjectManager);
                mainActivity2.gameLayer.attachChild(paticle);
                return paticle;
        }
    }

    @Override
    protected final void onHandleObtainItem(Object obj) {
        switch (this.poolType) {
            case 0:
                ((EnemySprite) obj).reset();
                return;
            default:
                ((ParticleSprite) obj).reset();
                return;
        }
    }

    @Override
    protected final void onHandleRecycleItem(Object obj) {
        MainActivity mainActivity = this.game;
        switch (this.poolType) {
            case 0:
                EnemySprite enemySprite = (EnemySprite) obj;
                // A recycled sprite stops updating, is hidden, and leaves its active list: bombs
                // for type 0, particles otherwise.
                enemySprite.setIgnoreUpdate(true);
                enemySprite.setVisible(false);
                mainActivity.bombs.remove(enemySprite);
                return;
            default:
                ParticleSprite particleSprite = (ParticleSprite) obj;
                particleSprite.setIgnoreUpdate(true);
                particleSprite.setVisible(false);
                mainActivity.particles.remove(particleSprite);
                return;
        }
    }

}
