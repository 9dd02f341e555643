/*
 * Gesture handler that pans and pinch-zooms the screen's orthographic camera, then asks the screen
 * to refresh its view or reapply zoom. touchDown stores the camera zoom when a gesture begins, and
 * zoom scales from that stored base. Every callback returns false, so gestures are never consumed.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;

public class MapGestureListener implements GestureListener {
	boolean dragged = false;

	float baseZoom = 1;

	float touchX = 0;
	float touchY = 0;

	float pendingOffset = 0;

	BaseScreen screen;
	OrthographicCamera camera;

	public MapGestureListener(BaseScreen screen) {
		super();
		this.screen = screen;
		camera = screen.camera;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// Deltas are scaled by zoom so the content follows the finger at any zoom level; x is
		// negated but y is not because screen y grows downward while world y grows upward.
		camera.position.add(-deltaX * camera.zoom, 0, 0);
		camera.position.add(0, deltaY * camera.zoom, 0);
		screen.refreshView();
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
                         Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		touchX = 0;
		touchY = 0;
		dragged = false;
		// A new pinch zooms relative to the zoom the camera has now.
		baseZoom = camera.zoom;
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		// Example: base 1.0 with fingers moving from 200 to 100 apart gives 2.0, which is above
		// 1.5, so the camera keeps its previous zoom instead of being clamped.
		float newZoom = baseZoom * (initialDistance / distance);
		// Minimum of 50% zoom level, max of 150%
		if (newZoom < 0.5 || newZoom > 1.5) {
			return false;
		}

		camera.zoom = newZoom;
		screen.applyZoom();

		return false;
	}

	@Override
	public void pinchStop() {
	}
}
