// Stand-in for AndEngine (GLES2): org.andengine.opengl.texture.Texture, the base of the textures.
// Plain, no GL: load() hands it to its TextureManager, which keeps it as loaded.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
	protected final TextureManager mTextureManager;
	protected final TextureOptions mTextureOptions;
	protected boolean mLoadedToHardware;

	protected Texture(final TextureManager pTextureManager, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
		this.mTextureOptions = pTextureOptions == null ? TextureOptions.DEFAULT : pTextureOptions;
	}

	@Override
	public void load() {
		this.mTextureManager.loadTexture(this);
	}

	@Override
	public void unload() {
		this.mTextureManager.unloadTexture(this);
	}

	/** Reads the texture's pixels; called by the TextureManager when it loads the texture. */
	protected abstract void writeTextureToHardware() throws java.io.IOException;

	void setLoadedToHardware(final boolean pLoadedToHardware) {
		this.mLoadedToHardware = pLoadedToHardware;
	}
}
