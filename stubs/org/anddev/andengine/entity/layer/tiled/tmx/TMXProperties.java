// Stand-in for AndEngine's GLES1 API, which no registry serves: it renders nothing and plays no sound.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXProperties<T> {
}
