/*
 * Menu sprite that, on touch down, plays the click sound when sound is enabled and non-null, then
 * opens the instagram_url string resource with an ACTION_VIEW intent. Any exception, such as
 * having no activity to handle the link, is ignored. It returns true for every touch event.
 */
package com.privanex.tanks;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class InstagramButton extends Sprite {

	final MainMenuScene owner;

	InstagramButton(MainMenuScene scene0, TextureRegion pTextureRegion, VertexBufferObjectManager pVBO) {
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
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.instagram_url))));
			}catch(final Exception e) {
			}
			return true;
		}// if ActionDown
		return true;
	}
}
