package com.privanex.tanks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class FacebookButton extends Sprite {

	final MainMenuScene owner;

	FacebookButton(MainMenuScene scene0, TextureRegion pTextureRegion, VertexBufferObjectManager pVBO) {
		super(0f, 0f, pTextureRegion, pVBO);
		owner = scene0;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent touch0, final float touchAreaLocalX,
			final float touchAreaLocalY) {
		if (touch0.isActionDown()) {
			if (owner.activity.soundEnabled) {
				if(owner.activity.clickSound != null) {
					owner.activity.clickSound.play();
				}
			}
			final MainActivity activity = owner.activity;
			try {
				final int versionCode = activity.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
				// The threshold is inclusive, so versionCode 3002850 itself takes the facewebmodal
				// path.
				if (versionCode >= 3002850) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("fb://facewebmodal/f?href=" + activity.getString(R.string.facebook_page_url))));
				} else {
					try {
						// Repeats the lookup, so a NameNotFoundException here also falls through
						// to the page URL.
						activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
						activity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(activity.getString(R.string.facebook_profile_url))));
					} catch (final Exception e) {
						// Facebook app unusable: fall back to the browser
						try {
							activity.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse(activity.getString(R.string.facebook_page_url))));
						} catch (final Exception e1) {
						}
					}
				}
			} catch (final PackageManager.NameNotFoundException e) {
				// Facebook app not installed
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(activity.getString(R.string.facebook_page_url))));
				} catch (final Exception e1) {
				}
			} catch (final Exception e) {
			}
			// Both returns are true, so every touch event on the button is consumed, not only
			// touch down.
			return true;
		}// if ActionDown
		return true;
	}
}
