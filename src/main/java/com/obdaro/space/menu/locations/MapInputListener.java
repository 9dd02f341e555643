/*
 * Stage input for the map screen. Pointer motion writes a distance readout into the zoom reset
 * button, and the scroll wheel steps the camera zoom.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.layout.SpaceUtils;

class MapInputListener extends InputListener
{
	final LocationMapScreen screen;

	MapInputListener(LocationMapScreen screen)
	{
		super();
		this.screen = screen;
	}

	@Override
	public boolean mouseMoved(InputEvent event, float x, float y)
	{
		// Shows the rounded distance from the local origin to the pointer; a pointer at (3,4)
		// shows 5.
		screen.zoomResetButton.setText(""+Math.round(SpaceUtils.vectorDistance(new Vector2(0,0),new Vector2(x,y))));
		return true;
	}

	@Override
	public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY)
	{
		// Each scroll unit moves zoom by 0.1, so 1.0 with amountY 1 becomes 1.1. A step landing
		// outside 0.5 to 20 is dropped.
		float zoom = (float) (screen.camera.zoom + .1 * amountY);
		if (zoom < 0.5 || zoom > 20)
			return false;
		screen.camera.zoom = zoom;
		screen.applyZoom();
		return false;
	}
}
