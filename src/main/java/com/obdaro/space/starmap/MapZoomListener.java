/*
 * Turns scroll-wheel input on the star map stage into camera zoom steps of 0.1 per scroll unit,
 * then lets the screen resize its controls.
 */
package com.obdaro.space.starmap;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class MapZoomListener extends InputListener {

	final StarMapScreen owner;

	MapZoomListener(final StarMapScreen owner) {
		this.owner = owner;
	}

	@Override
	public boolean scrolled(final InputEvent event, final float x, final float y,
			final float amountX, final float amountY) {
		final float zoom = (float) (owner.camera.zoom + 0.1 * amountY);

		// A step that lands out of range is dropped, not clamped. For example, at zoom 0.55 a
		// scroll of -1 gives 0.45, so the zoom stays at 0.55.
		if (zoom < 0.5 || zoom > 20) {
			return false;
		}

		owner.camera.zoom = zoom;
		owner.applyZoom();
		return false;
	}
}
