/*
 * Invisible, culled rectangle that carries a Box2D Body reference.
 */
package com.privanex.tanks;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PhysicsRectangle extends Rectangle {
    Body body;

    public PhysicsRectangle(float x, float y, float width, float height,
        VertexBufferObjectManager vertexBufferObject) {
        super(x, y, width, height, vertexBufferObject);
        setCullingEnabled(true);
        setVisible(false);
    }

    @Override
    public final void reset() {
        // Only re-enables updates; visibility is left unchanged, so the rectangle stays hidden
        // after reset.
        setIgnoreUpdate(false);
    }
}
