// Stand-in for AndEngine (GLES2): org.andengine.audio.music.Music. Plain: there is no audio device;
// it keeps its play state and position only.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private int mPosition;

	Music() {
	}

	public boolean isPlaying() {
		// Never turns false by itself, unlike MediaPlayer.
		return this.mPlaying;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void seekTo(final int pMilliseconds) {
		this.mPosition = pMilliseconds;
	}
}
