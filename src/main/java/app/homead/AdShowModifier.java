/*
 * A MoveModifier whose only addition is onModifierFinished, which forwards the end of the move to
 * the layer's adListener. The constructor passes 1.0 for the duration and for every coordinate.
 */
package app.homead;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * The slide-out move. slideOut resets it before each use; when it ends, the layer is out of sight
 * and the tracker hears that the ad was dismissed.
 */
final class AdShowModifier extends MoveModifier {
	final HomeAdLayer layer;

	AdShowModifier(HomeAdLayer layer, IEaseFunction easeFunction) {
		super(1.0F, 1.0F, 1.0F, 1.0F, 1.0F, easeFunction);
		this.layer = layer;
	}

	@Override
	protected void onModifierFinished(IEntity item) {
		layer.adListener.onAdDismissed();
	}
}
