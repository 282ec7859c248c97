/*
 * Serves as a launch command rather than a check. It starts the game and plays the requested
 * seconds. It then prints one of two things: the showing dialog's title and its labelled buttons,
 * or the current scene's name, class and visible entity tree. In the second case it also prints
 * the camera's HUD tree when there is one.
 */
package com.privanex.tanks;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command (see README): runs MainActivity for some seconds of game time
 * (-Dseconds=N, 5 by default) and prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() {
		MainActivity activity = GamePlay.start();
		// With the default, 5 × 1000 = 5000 ms, which play runs as 313 frames.
		GamePlay.play(Long.getLong("seconds", 5) * 1000);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
			for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
					DialogInterface.BUTTON_NEUTRAL}) {
				Button button = dialog.getButton(which);
				// Button slots the dialog lacks give null or an empty label, and these are
				// skipped.
				if (button != null && button.getText().length() > 0) {
					System.out.println("  button: " + button.getText());
				}
			}
			// A showing dialog ends the output, so the scene beneath it is not printed.
			return;
		}
		Scene scene = activity.mEngine.getScene();
		System.out.println("Scene: " + activity.currentSceneName + " (" + scene.getClass().getSimpleName() + ")");
		print(scene, "  ");
		if (activity.camera.getHUD() != null) {
			System.out.println("HUD:");
			print(activity.camera.getHUD(), "  ");
		}
	}

	private static void print(IEntity entity, String indent) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			IEntity child = entity.getChildByIndex(i);
			// Skipping here also skips the child's whole subtree.
			if (!child.isVisible()) {
				continue;
			}
			String where = String.format(" at (%.0f, %.0f)", child.getX(), child.getY());
			if (child instanceof Text) {
				System.out.println(indent + "text \"" + ((Text) child).getText() + "\"" + where);
			} else if (child instanceof Sprite) {
				Sprite sprite = (Sprite) child;
				System.out.println(indent + "sprite " + child.getClass().getSimpleName() + where
						+ String.format(" %.0fx%.0f", sprite.getWidth(), sprite.getHeight()));
			}
			// Entities that are neither Text nor Sprite print nothing themselves, but their
			// children still print one indent deeper.
			print(child, indent + "  ");
		}
	}
}
