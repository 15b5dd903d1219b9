// Stand-in for AndEngine's GLES1 API, which no registry serves: it renders nothing and plays no sound.
package org.anddev.andengine.opengl.font;

public class FontManager {
	/** Nothing is drawn, so no glyph is rendered into the font's texture. */
	public void loadFont(final Font pFont) {
	}
}
