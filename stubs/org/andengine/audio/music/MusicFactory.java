// Stand-in for AndEngine (GLES2): org.andengine.audio.music.MusicFactory. Plain: there is no audio
// device; the asset is opened once, so a missing one throws IOException as on the device.
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory {

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
			final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		// Skips AndEngine's adding the music to the manager.
		return new Music();
	}
}
