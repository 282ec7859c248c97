/*
 * A loading scene that carries an ad layer drawn above its other children and reports whether that
 * layer is ready.
 */
package com.privanex.tanks;

public final class AdOverlayScene extends LoadingScene {
	
	final MainActivity activity;
	app.homead.HomeAdLayer adView;

	public AdOverlayScene(MainActivity activity) {
		super(activity);
		this.activity = activity;
	
			adView = new app.homead.HomeAdLayer(activity, activity.mainFont, activity.adTextureRegion, this, new AdLogListener(
					this));					
			attachChild(adView);
			// The z-index only takes effect once sortChildren reorders the children.
			adView.setZIndex(20);
			sortChildren();
	}	
	
	public final boolean isAdReady() {
		return adView.isReady();
	}
}
