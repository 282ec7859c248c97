/*
 * A health bar sprite sized healthBarSize. It owns two 5-wide lines placed 10 above its top and
 * inset 5 from each side, both attached to healthBarLayer rather than to the sprite. The red line
 * is the full-length background. The green line is redrawn over it in proportion to value /
 * maxValue by setProgress.
 */
package com.privanex.tanks;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HealthBarSprite extends Sprite {
	Line redLine;
	Line greenLine;
	float value = 0.0F;
	float maxValue = 0.0F;
	
	public HealthBarSprite(final MainActivity activity, final float pX, final float pY, final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager)	{
		super(pX, pY, activity.healthBarSize, activity.healthBarSize, pTextureRegion, pVertexBufferObjectManager);
		// Positioned once from the sprite's coordinates at construction; later moves of the sprite
		// do not move it.
		redLine = new Line(getX() + 5, getY() - 10, getWidth() + getX() - 5, getY() - 10, activity.vertexBufferObjectManager);
		redLine.setColor(1.0F, 0.0F, 0.0F);
		redLine.setLineWidth(5.0F);
		redLine.setAlpha(0.7F);
		redLine.setZIndex(activity.healthBarZIndex);
		activity.healthBarLayer.attachChild(redLine);
		// Starts at full length, the same span as the red line.
		greenLine = new Line(getX() + 5, getY() - 10, getWidth() + getX() - 5, getY() - 10, activity.vertexBufferObjectManager);
      		greenLine.setColor(0.0F, 1.0F, 0.0F);
     		greenLine.setLineWidth(5.0F);
      		greenLine.setAlpha(1.0F);
      		greenLine.setZIndex(activity.healthBarZIndex);
     		activity.healthBarLayer.attachChild(greenLine);
     	}

   	// Stretches the green line over the part of the bar given by value / maxValue
   	public final void updateGreenLine()	{
    		// With x 100, width 60 and 3 of 6, the line ends at (60 − 10) × 3 / 6 + 105 = 130,
    		// half of the span 105–155.
    		greenLine.setPosition(getX() + 5, getY() - 10, (getWidth() - 10) * value / maxValue + (getX() + 5), getY() - 10);
    	}
   
     	/**
     	 * The ints are stored as floats, so the ratio is not cut by integer division.
     	 */
     	public final void setProgress(final int value0, final int maxValue0)	{
     		value = value0;
     		maxValue = maxValue0;
     		updateGreenLine();
      	}
}
