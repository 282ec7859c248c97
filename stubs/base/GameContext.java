// Stand-in for the game activity as the home promo layer (app.homead.HomeAdLayer) reads it. All but
// checkPackage are methods that android.app.Activity and AndEngine's BaseGameActivity already have,
// so the game's activity only declares that it implements this.
package base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public interface GameContext {
	String getPackageName();

	Resources getResources();

	AssetManager getAssets();

	Engine getEngine();

	TextureManager getTextureManager();

	VertexBufferObjectManager getVertexBufferObjectManager();

	void startActivity(Intent pIntent);

	/**
	 * Opens the store page of the promoted package, with the promoting game as referrer. Returns 0
	 * when an activity took the intent, -1 when none could.
	 */
	default int checkPackage(final String pPackageName, final String pGameName) {
		try {
			this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pPackageName
					+ "&referrer=utm_source%3D" + pGameName)));
			return 0;
		} catch (final ActivityNotFoundException e) {
			return -1;
		}
	}
}
