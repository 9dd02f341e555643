/*
 * Zooms the map camera with the mouse wheel by 0.1 per scroll unit, keeping the zoom between 0.5
 * and 20.
 */
package com.obdaro.space.ui.map;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ZoomScrollListener extends InputListener {
    final MapScreen screen;

    ZoomScrollListener(MapScreen mapScreen) {
        this.screen = mapScreen;
    }

    @Override
    public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {
        float newZoom = (float) (screen.camera.zoom + 0.1 * amountY);

        // A step that would leave the range is dropped whole, not clamped. For example, zoom 0.55
        // scrolled by -1 gives 0.45, so the zoom stays at 0.55.
        if (newZoom < 0.5) {
            return false;
        }
        if (newZoom > 20) {
            return false;
        }

        screen.camera.zoom = newZoom;
        screen.applyZoom();
        // Every path returns false, so scroll events are never marked handled.
        return false;
    }
}
