/*
 * Click handler that moves the map camera back over the origin by setting its x and y to zero,
 * leaving zoom untouched.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CenterViewListener extends ClickListener
{
	final LocationMapScreen screen;

	CenterViewListener(LocationMapScreen screen)
	{
		super();
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		screen.camera.position.x = 0;
		screen.camera.position.y = 0;
		// The layout is refreshed after the move so what the screen shows follows the new camera
		// position.
		screen.updateLayout();
	}
}
