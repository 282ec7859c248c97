// Stand-in for AndEngine (GLES2): org.andengine.audio.sound.Sound. Plain: there is no audio device;
// it keeps its play state, volume and looping only.
package org.andengine.audio.sound;

public class Sound {
	private boolean mPlaying;

	Sound() {
	}

	public void play() {
		this.mPlaying = true;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}
}
