// Stand-in for AndEngine's GLES1 API, which no registry serves: it renders nothing and plays no sound.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	/** Nothing is drawn, so no texture is sent to the graphics hardware. */
	public void loadTexture(final Texture pTexture) {
	}
}
