// Stand-in for AndEngine (GLES2): org.andengine.audio.sound.Sound. Plain: there is no audio device;
// it keeps its play state, volume and looping only.
package org.andengine.audio.sound;

public class Sound {
	private boolean mPlaying;
	private float mVolume = 1;
	private boolean mLooping;

	Sound() {
	}

	public void play() {
		this.mPlaying = true;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
