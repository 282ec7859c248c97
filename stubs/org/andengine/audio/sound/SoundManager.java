// Stand-in for AndEngine (GLES2): org.andengine.audio.sound.SoundManager. Plain: there is no audio
// device, so there is nothing to manage; SoundFactory takes it as in the engine.
package org.andengine.audio.sound;

public class SoundManager {
}
