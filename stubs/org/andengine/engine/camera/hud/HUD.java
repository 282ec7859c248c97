// Stand-in for AndEngine (GLES2): org.andengine.engine.camera.hud.HUD. Plain, no GL: a scene shown
// over the current one in camera coordinates; the engine hands it touches first.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/**
 * AndEngine's HUD extends CameraScene, not Scene.
 */
public class HUD extends Scene {
}
