package com.privanex.tanks;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Green enemy tank. Its stats are read once from the activity here.
 */
public final class GreenTankSprite3 extends EnemyTank {

    final MainActivity activity;

    public GreenTankSprite3(MainActivity activity, float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(activity, pVertexBufferObjectManager);
        TiledTextureRegion region = activity.greenTankTextureRegion;
        this.activity = activity;
        this.baseMoveSpeed = activity.greenTankSpeed;
        // Current speed starts at the base speed.
        this.moveSpeed = this.baseMoveSpeed;
        setColor(0.5f, 0.99f, 0.0f);
        this.health = activity.greenTankHealth;
        this.bodyScoreValue = activity.greenTankScore;
        this.centerOffsetY = 16.0f;
    }

    @Override // com.privanex.tanks.EnemyTank
    public final void explode() {
        super.explode();
        MainActivity.onGreenTankDestroyed(this.activity, this);
    }
}
