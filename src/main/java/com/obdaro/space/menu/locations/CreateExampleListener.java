/*
 * Click handler for a stargate row in the location list. It builds an instance of the chosen
 * object kind, names it after the joined location, places it at the game's saved point and adds it
 * to the current location. It then opens a new map screen.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.LocationObjectExample;

class CreateExampleListener extends ClickListener
{

	final LocationListScreen screen;
	private final LocationObject object;
	private final LocationLight light;

	CreateExampleListener(LocationListScreen screen, LocationObject object, LocationLight light)
	{
		super();
		this.screen = screen;
		this.object = object;
		this.light = light;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		LocationObjectExample example = object.createExample();
		// The instance takes the joined location's name. The list tests that name when deciding
		// which stargate rows to show.
		example.setName(light.getName());
		example.setX(screen.game.getSavedX());
		example.setY(screen.game.getSavedY());
		screen.game.getLocationHeavy(screen.game.currentLocation.getName()).addLocationObject(example);
		
		screen.game.setScreen(new LocationMapScreen(screen.game));
	}
}
