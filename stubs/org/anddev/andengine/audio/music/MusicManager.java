// Stand-in for AndEngine's GLES1 API, which no registry serves: it renders nothing and plays no sound.
package org.anddev.andengine.audio.music;

/** The engine has one when its options need music; no sound is played, so it holds nothing. */
public class MusicManager {
}
