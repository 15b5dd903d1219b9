// Stand-in for AndEngine's GLES1 API, which no registry serves: it renders nothing and plays no sound.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/** A touch on the game's view. x and y are its place on the camera, in camera units. */
public class TouchEvent {
	private final float mX, mY;
	private final MotionEvent mMotionEvent;

	public TouchEvent(final float pX, final float pY, final MotionEvent pMotionEvent) {
		this.mX = pX;
		this.mY = pY;
		this.mMotionEvent = pMotionEvent;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	/** MotionEvent's action codes: 0 down, 1 up, 2 move. */
	public int getAction() {
		return this.mMotionEvent.getAction();
	}

	public MotionEvent getMotionEvent() {
		return this.mMotionEvent;
	}
}
