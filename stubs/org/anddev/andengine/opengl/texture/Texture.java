// Stand-in for AndEngine's GLES1 API, which no registry serves: it renders nothing and plays no sound.
package org.anddev.andengine.opengl.texture;

/** A texture atlas: the regions that the factories place on it must fit inside it. */
public class Texture {
	private final int mWidth, mHeight;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void checkTextureRegionBounds(final String pAssetPath, final int pX, final int pY, final int pWidth, final int pHeight) {
		if(pX < 0 || pY < 0 || pX + pWidth > this.mWidth || pY + pHeight > this.mHeight) {
			throw new IllegalArgumentException(pAssetPath + " does not fit in the texture at " + pX + "," + pY);
		}
	}
}
