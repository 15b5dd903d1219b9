// Stand-in for AndEngine's GLES1 API, which no registry serves: it renders nothing and plays no sound.
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();
}
