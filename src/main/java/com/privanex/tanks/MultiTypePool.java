/*
 * A GenericPool whose fixed type picks what it makes: FastChaserTank, RedTurretSprite or Shell. A
 * new item is created once at the activity's reset position and attached to gameLayer. On each
 * obtain it is reset. On recycle it is hidden, stops updating and is removed from the activity's
 * list that tracks it.
 */
package com.privanex.tanks;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class MultiTypePool extends GenericPool {
    public final int type;
    final MainActivity activity;

    /**
     * The region is only checked for null and is never stored.
     */
    public MultiTypePool(MainActivity mainActivity, ITextureRegion iTextureRegion, int i) {
        this.type = i;
        this.activity = mainActivity;
        if (iTextureRegion != null) {
            return;
        }
        throw new IllegalArgumentException("The texture region must not be NULL");
    }

    @Override
    protected final Object onAllocatePoolItem() {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        // 0 gives a FastChaserTank, 1 a RedTurretSprite, and any other value, such as 2 or -1, a
        // Shell.
        switch (i) {
            case 0:
                FastChaserTank fastChaserTank = new FastChaserTank(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
                // Items are attached only here, once at allocation; obtain and recycle never
                // attach or detach them.
                mainActivity.gameLayer.attachChild(fastChaserTank);
                return fastChaserTank;
            case 1:
                float f = mainActivity.resetX;
                // resetX is used for both x and y.
                RedTurretSprite redTurretSprite = new RedTurretSprite(mainActivity, f, f, mainActivity.vertexBufferObjectManager);
                mainActivity.gameLayer.attachChild(redTurretSprite);
                return redTurretSprite;
            default:
                Shell shell = new Shell(mainActivity, mainActivity.resetX, mainActivity.resetY, mainActivity.vertexBufferObjectManager);
                mainActivity.gameLayer.attachChild(shell);
                return shell;
        }
    }

    @Override
    protected final void onHandleObtainItem(Object obj) {
        // GenericPool calls this for every obtained item, new or reused. The same final type
        // chooses the cast, so it always matches the class that was allocated.
        switch (this.type) {
            case 0:
                ((FastChaserTank) obj).reset();
                return;
            case 1:
                ((RedTurretSprite) obj).reset();
                return;
            default:
                Shell shell = (Shell) obj;
                shell.reset();
                return;
        }
    }

    /**
     * Recycling only hides and pauses the item. Its reuse depends on reset running at the next
     * obtain.
     */
    @Override
    protected final void onHandleRecycleItem(Object obj) {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                FastChaserTank fastChaserTank = (FastChaserTank) obj;
                // A recycled item stops updating and is hidden, but stays in the scene graph. It
                // is also dropped from bombs.
                fastChaserTank.setIgnoreUpdate(true);
                fastChaserTank.setVisible(false);
                mainActivity.bombs.remove(fastChaserTank);
                return;
            case 1:
                RedTurretSprite redTurretSprite = (RedTurretSprite) obj;
                redTurretSprite.setIgnoreUpdate(true);
                redTurretSprite.setVisible(false);
                mainActivity.bombs.remove(redTurretSprite);
                return;
            default:
                Shell shell = (Shell) obj;
                shell.setIgnoreUpdate(true);
                shell.setVisible(false);
                // Shells are tracked in shells, not bombs.
                mainActivity.shells.remove(shell);
                return;
        }
    }
}
