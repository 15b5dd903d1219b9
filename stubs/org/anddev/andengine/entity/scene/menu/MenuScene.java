// Stand-in for AndEngine's GLES1 API, which no registry serves: it renders nothing and plays no sound.
package org.anddev.andengine.entity.scene.menu;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

/** A menu laid out on the camera. Releasing a touch on an item hands that item to the listener. */
public class MenuScene extends Scene {
	private final SmoothCamera mCamera;
	private final ArrayList<SpriteMenuItem> mMenuItems = new ArrayList<SpriteMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final SmoothCamera pCamera) {
		super(0);
		this.mCamera = pCamera;
	}

	public void addMenuItem(final SpriteMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild(pMenuItem);
	}

	/** Stands the items one under the other in the middle of the camera. */
	public void buildAnimations() {
		float height = 0;
		for(final SpriteMenuItem menuItem : this.mMenuItems) {
			height += menuItem.getHeight();
		}
		float y = (this.mCamera.getHeight() - height) / 2;
		for(final SpriteMenuItem menuItem : this.mMenuItems) {
			menuItem.setPosition((this.mCamera.getWidth() - menuItem.getWidth()) / 2, y);
			y += menuItem.getHeight();
		}
	}

	/** Nothing is drawn, so there is no background to show. */
	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
			for(final SpriteMenuItem menuItem : this.mMenuItems) {
				final float localX = pSceneTouchEvent.getX() - menuItem.getX();
				final float localY = pSceneTouchEvent.getY() - menuItem.getY();
				if(localX >= 0 && localX < menuItem.getWidth() && localY >= 0 && localY < menuItem.getHeight()) {
					return this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, localX, localY);
				}
			}
		}
		return true;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
