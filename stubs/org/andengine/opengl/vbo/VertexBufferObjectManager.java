// Stand-in for AndEngine (GLES2): org.andengine.opengl.vbo.VertexBufferObjectManager. Plain: there is
// no GL, so there are no vertex buffers to manage; entities only carry it.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
