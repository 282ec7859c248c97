// Stand-in for AndEngine (GLES2): org.andengine.audio.sound.SoundFactory. Plain: there is no audio
// device; the asset is opened once, so a missing one throws IOException as on the device.
package org.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public class SoundFactory {

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		// Skips AndEngine's adding the sound to the manager.
		return new Sound();
	}
}
