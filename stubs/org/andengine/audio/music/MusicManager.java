// Stand-in for AndEngine (GLES2): org.andengine.audio.music.MusicManager. Plain: there is no audio
// device, so there is nothing to manage; MusicFactory takes it as in the engine.
package org.andengine.audio.music;

public class MusicManager {
}
