// Stand-in for AndEngine (GLES2): org.andengine.engine.options.resolutionpolicy.IResolutionPolicy.
// Plain: there is no surface to size here.
package org.andengine.engine.options.resolutionpolicy;

/**
 * AndEngine's version declares onMeasure; this one declares nothing.
 */
public interface IResolutionPolicy {
}
