// Stand-in for AndEngine's GLES1 API, which no registry serves: it renders nothing and plays no sound.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Makes music from sound files in the app's assets, under the base path. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** The file is opened and closed again, so a missing one throws; it is not played. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
