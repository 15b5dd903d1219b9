// Stand-in for AndEngine's GLES1 API, which no registry serves: it renders nothing and plays no sound.
package org.anddev.andengine.entity;

import java.util.ArrayList;

/** A node of the scene tree: the scene, its layers, sprites, rectangles and texts. */
public class Entity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private boolean mVisible = true;
	private float mX, mY;

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
	}

	/** Returns false when pEntity is not a child of this entity. */
	public boolean detachChild(final Entity pEntity) {
		return this.mChildren.remove(pEntity);
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public Entity getFirstChild() {
		return this.getChild(0);
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	// Nothing is drawn, so colour, alpha and blending are not kept.
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
	}

	public void setAlpha(final float pAlpha) {
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}
}
