// Stand-in for AndEngine's GLES1 API, which no registry serves: it renders nothing and plays no sound.
package org.anddev.andengine.engine.camera;

/** The part of the scene that the view shows. Nothing is drawn, so a new centre is taken at once. */
public class SmoothCamera {
	private final float mWidth, mHeight;
	private float mCenterX, mCenterY;
	private float mBoundsMinX, mBoundsMaxX, mBoundsMinY, mBoundsMaxY;
	private boolean mBoundsEnabled;

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mCenterX = pX + pWidth / 2;
		this.mCenterY = pY + pHeight / 2;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
		if(this.mBoundsEnabled) {
			this.mCenterX = Math.max(this.mBoundsMinX + this.mWidth / 2, Math.min(this.mCenterX, this.mBoundsMaxX - this.mWidth / 2));
			this.mCenterY = Math.max(this.mBoundsMinY + this.mHeight / 2, Math.min(this.mCenterY, this.mBoundsMaxY - this.mHeight / 2));
		}
	}

	public void setBounds(final float pBoundsMinX, final float pBoundsMaxX, final float pBoundsMinY, final float pBoundsMaxY) {
		this.mBoundsMinX = pBoundsMinX;
		this.mBoundsMaxX = pBoundsMaxX;
		this.mBoundsMinY = pBoundsMinY;
		this.mBoundsMaxY = pBoundsMaxY;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
	}
}
