// Stand-in for the game activity as the home promo layer (app.homead.HomeAdLayer) reads it. All but
// checkPackage are methods that android.app.Activity and AndEngine's BaseGameActivity already have;
// checkPackage is declared here and the game's activity (MainActivity) implements it.
package base;

import android.content.res.AssetManager;
import android.content.res.Resources;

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

	/**
	 * Opens the store page of the promoted package, with the promoting game as referrer. Returns 0
	 * when an activity took the intent, -1 when none could.
	 */
	int checkPackage(String pPackageName, String pGameName);
}
