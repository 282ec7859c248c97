/*
 * Hands a blast sprite back to MainActivity's recycling routine, passing the sprite and its tag,
 * once its animation has fully ended. The frame, loop and start callbacks are empty, so only the
 * end of the whole animation has any effect.
 */
package com.privanex.tanks;

import org.andengine.entity.sprite.AnimatedSprite;

final class AnimationEndListener implements AnimatedSprite.IAnimationListener {
    final BlastSprite owner;

    AnimationEndListener(BlastSprite blastSprite) {
        this.owner = blastSprite;
    }

    @Override // org.andengine.entity.sprite.AnimatedSprite.IAnimationListener
    public final void onAnimationFinished(AnimatedSprite animatedSprite) {
        // The owner and its tag come from the constructor, so this listener always recycles the
        // one blast it was built for, whichever sprite the engine passes in.
        MainActivity.recycleBlastSprite(this.owner, this.owner.tag);
    }

    @Override // org.andengine.entity.sprite.AnimatedSprite.IAnimationListener
    public final void onAnimationFrameChanged(AnimatedSprite animatedSprite, int i, int i2) {
    }

    @Override // org.andengine.entity.sprite.AnimatedSprite.IAnimationListener
    public final void onAnimationLoopFinished(AnimatedSprite animatedSprite, int i, int i2) {
    }

    @Override // org.andengine.entity.sprite.AnimatedSprite.IAnimationListener
    public final void onAnimationStarted(AnimatedSprite animatedSprite, int i) {
    }
}
