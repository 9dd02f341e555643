/*
 * Click handler that switches the map camera between zoom 12 and zoom 1, then has the screen apply
 * the new value.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ZoomToggleListener extends ClickListener
{
	final LocationMapScreen screen;

	ZoomToggleListener(LocationMapScreen screen)
	{
		super();
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		// Any zoom other than exactly 12, such as 1.1 after scrolling, goes to 12, and only 12
		// goes back to 1.
		if (screen.camera.zoom != 12)
		{
			screen.camera.zoom = 12;
		}
		else
		{
			screen.camera.zoom = 1;
		}
		screen.applyZoom();
	}
}
