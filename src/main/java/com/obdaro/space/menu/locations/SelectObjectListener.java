/*
 * Click handler for a non-stargate row in the location list. It stores the object as the game's
 * selection and adds a new instance of it to the current location at the game's saved x and y. It
 * then opens a new map screen.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.LocationObjectExample;

class SelectObjectListener extends ClickListener
{

	final LocationListScreen screen;
	private final LocationObject object;

	SelectObjectListener(LocationListScreen screen, LocationObject object)
	{
		super();
		this.screen = screen;
		this.object = object;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		screen.game.selectedObject=object;
		// No name is set on the instance here, unlike the stargate rows handled by
		// CreateExampleListener.
		LocationObjectExample example = object.createExample();
		example.setX(screen.game.getSavedX());
		example.setY(screen.game.getSavedY());
		screen.game.getLocationHeavy(screen.game.currentLocation.getName()).addLocationObject(example);
		screen.game.setScreen(new LocationMapScreen(screen.game));
	}
}
