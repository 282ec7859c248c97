// Stand-in for AndEngine (GLES2): org.andengine.entity.shape.IShape. Plain, no GL.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {
	boolean collidesWith(IShape pOtherShape);
}
