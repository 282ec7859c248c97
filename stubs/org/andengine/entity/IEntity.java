// Stand-in for AndEngine (GLES2): org.andengine.entity.IEntity. Plain, no GL, no drawing.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity extends IUpdateHandler {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	float getRotation();

	void setRotation(float pRotation);

	/**
	 * Only the X scale has a getter here, while AndEngine's IEntity also declares getScaleY.
	 */
	float getScaleX();

	void setScale(float pScale);

	void setScale(float pScaleX, float pScaleY);

	float getAlpha();

	void setAlpha(float pAlpha);

	void setColor(float pRed, float pGreen, float pBlue);

	boolean isVisible();

	void setVisible(boolean pVisible);

	boolean isIgnoreUpdate();

	void setIgnoreUpdate(boolean pIgnoreUpdate);

	int getZIndex();

	void setZIndex(int pZIndex);

	IEntity getParent();

	void setParent(IEntity pEntity);

	boolean hasParent();

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	void sortChildren();

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

	float[] convertLocalToSceneCoordinates(float pX, float pY);

	float[] convertSceneToLocalCoordinates(float pX, float pY);

	float[] getSceneCenterCoordinates();
}
