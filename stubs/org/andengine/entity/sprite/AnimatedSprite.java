// Stand-in for AndEngine (GLES2): org.andengine.entity.sprite.AnimatedSprite (with the tile index of
// its TiledSprite base). Plain, no GL, no drawing: steps through the tiles of its tiled region with
// the update time and tells its listener when it starts, changes frame, ends a loop and finishes.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Unlike AndEngine's AnimatedSprite, this stub has no isAnimationRunning, no getCurrentTileIndex
 * and no animate overload that takes an int[] of tile indices, so only a contiguous range of tiles
 * can be played and its progress cannot be queried.
 */
public class AnimatedSprite extends Sprite {
	public static final int LOOP_CONTINUOUS = -1;
	private static final int FRAMEINDEX_INVALID = -1;

	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private boolean mAnimationStartedFired;
	private long mAnimationProgress;
	private int mCurrentFrameIndex;
	private int mRemainingLoopCount;
	private long[] mFrameDurations;
	private int mFirstFrameIndex;
	private int mLoopCount;
	private long mAnimationDuration;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public ITiledTextureRegion getTextureRegion() {
		return (ITiledTextureRegion) this.mTextureRegion;
	}

	/**
	 * Only the index is stored, while AndEngine's TiledSprite also switches the texture
	 * coordinates that are shown.
	 */
	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	public int getTileCount() {
		return this.getTextureRegion().getTileCount();
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		this.animate(pFrameDurationEach, pLoop, null);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		final long[] durations = new long[this.getTileCount()];
		java.util.Arrays.fill(durations, pFrameDurationEach);
		this.animate(durations, 0, durations.length - 1, pLoop, pAnimationListener);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.start(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	public void stopAnimation(final int pTileIndex) {
		this.mAnimationRunning = false;
		this.setCurrentTileIndex(pTileIndex);
	}

	private void start(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final int pLoopCount, final IAnimationListener pAnimationListener) {
		if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("pFrameDurations must have the same length as the frames of the animation.");
		}
		this.mFrameDurations = pFrameDurations.clone();
		this.mFirstFrameIndex = pFirstTileIndex;
		this.mLoopCount = pLoopCount;
		this.mRemainingLoopCount = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		long duration = 0;
		for (final long frameDuration : pFrameDurations) {
			duration += frameDuration * 1000000L;
		}
		this.mAnimationDuration = duration;
		this.mAnimationProgress = 0;
		this.mAnimationStartedFired = false;
		this.mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			this.onUpdateAnimation((long) (pSecondsElapsed * 1000000000L));
		}
	}

	private void onUpdateAnimation(final long pNanoSecondsElapsed) {
		final IAnimationListener listener = this.mAnimationListener;
		if (!this.mAnimationStartedFired) {
			this.mAnimationStartedFired = true;
			this.mCurrentFrameIndex = 0;
			this.setCurrentTileIndex(this.mFirstFrameIndex);
			if (listener != null) {
				listener.onAnimationStarted(this, this.mLoopCount);
				listener.onAnimationFrameChanged(this, FRAMEINDEX_INVALID, 0);
			}
		}
		this.mAnimationProgress += pNanoSecondsElapsed;

		while (this.mAnimationProgress > this.mAnimationDuration) {
			this.mAnimationProgress -= this.mAnimationDuration;
			if (this.mLoopCount != LOOP_CONTINUOUS) {
				this.mRemainingLoopCount--;
				if (this.mRemainingLoopCount < 0) {
					break;
				}
			}
			if (listener != null) {
				listener.onAnimationLoopFinished(this, this.mRemainingLoopCount, this.mLoopCount);
			}
			if (this.mAnimationDuration <= 0) {
				break;
			}
		}

		if (this.mLoopCount == LOOP_CONTINUOUS || this.mRemainingLoopCount >= 0) {
			long progress = this.mAnimationProgress;
			int frameIndex = 0;
			while (frameIndex < this.mFrameDurations.length - 1 && progress > this.mFrameDurations[frameIndex] * 1000000L) {
				progress -= this.mFrameDurations[frameIndex] * 1000000L;
				frameIndex++;
			}
			if (frameIndex != this.mCurrentFrameIndex) {
				final int oldFrameIndex = this.mCurrentFrameIndex;
				this.mCurrentFrameIndex = frameIndex;
				this.setCurrentTileIndex(this.mFirstFrameIndex + frameIndex);
				if (listener != null) {
					listener.onAnimationFrameChanged(this, oldFrameIndex, frameIndex);
				}
			}
		} else {
			this.mAnimationRunning = false;
			if (listener != null) {
				listener.onAnimationFinished(this);
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
