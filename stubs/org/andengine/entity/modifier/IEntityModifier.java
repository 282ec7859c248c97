// Stand-in for AndEngine (GLES2): org.andengine.entity.modifier.IEntityModifier. Plain, no GL.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	/** Advances the modifier on pItem; returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, IEntity pItem);

	void reset();

	boolean isFinished();
}
