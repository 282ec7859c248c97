// Stand-in for AndEngine (GLES2): org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes.
// Plain: there is no GL; it only names the vertex layout of a shape type.
package org.andengine.opengl.vbo.attribute;

public class VertexBufferObjectAttributes {
}
