// Stand-in for AndEngine's GLES1 API, which no registry serves: it renders nothing and plays no sound.
package org.anddev.andengine.entity.layer.tiled.tmx;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a .tmx map from the app's assets: the map's tile size and each layer's size in tiles.
 * Tile properties are not read, so the listener is not called.
 */
public class TMXLoader {
	public TMXLoader(final Context pContext, final TextureManager pTextureManager, final TextureOptions pTextureOptions, final ITMXTilePropertiesListener pTMXTilePropertiesListener) {
	}

	public TMXTiledMap loadFromAsset(final Context pContext, final String pAssetPath) throws TMXLoadException {
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			try {
				final XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, null);
				final TMXTiledMap tmxTiledMap = new TMXTiledMap();
				int tileWidth = 0;
				int tileHeight = 0;
				for(int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if(event != XmlPullParser.START_TAG) {
						continue;
					}
					if(parser.getName().equals("map")) {
						tileWidth = Integer.parseInt(parser.getAttributeValue(null, "tilewidth"));
						tileHeight = Integer.parseInt(parser.getAttributeValue(null, "tileheight"));
					} else if(parser.getName().equals("layer")) {
						final int width = Integer.parseInt(parser.getAttributeValue(null, "width"));
						final int height = Integer.parseInt(parser.getAttributeValue(null, "height"));
						tmxTiledMap.getTMXLayers().add(new TMXLayer(width * tileWidth, height * tileHeight));
					}
				}
				return tmxTiledMap;
			} finally {
				in.close();
			}
		} catch (final IOException | XmlPullParserException | NumberFormatException e) {
			throw new TMXLoadException(e);
		}
	}

	public interface ITMXTilePropertiesListener {
		void onTMXTileWithPropertiesCreated(TMXTiledMap pTMXTiledMap, TMXLayer pTMXLayer, TMXTile pTMXTile, TMXProperties<TMXTileProperty> pTMXTileProperties);
	}
}
