/*
 * Scrolling changes the camera zoom by 0.1 per unit. A step that would leave 0.5 to 2.1 is
 * ignored: from 2.0 a step of +1 gives 2.1 and is kept, and the next would give 2.2 and is
 * dropped.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ZoomListener extends InputListener {
	final LevelScreen screen;

	ZoomListener(LevelScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {
		float newZoom = (float) (screen.camera.zoom + 0.1 * amountY);

		if (newZoom < 0.5 || newZoom > 2.1) {
			return false;
		} else {
			screen.camera.zoom = newZoom;
		}

		screen.applyZoom();

		// Returning false leaves the scroll event unhandled either way.
		return false;
	}

}
