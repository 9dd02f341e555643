/*
 * Click handler for one filter button on the location list. It rebuilds that screen's list for the
 * object kind it was built with and stays on the same screen.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.object_data.type.LocationObjectType;

class ObjectTypeFilterListener extends ClickListener
{
	final LocationListScreen screen;
	private final LocationObjectType type;

	ObjectTypeFilterListener(LocationListScreen screen, LocationObjectType type)
	{
		super();
		this.screen = screen;
		this.type = type;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{		
		screen.populateList(type);
	}
}
