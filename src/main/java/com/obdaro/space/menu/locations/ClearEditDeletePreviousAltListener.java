/*
 * Click handler that unchecks the map screen's edit, delete and previous toggle buttons. Of edit,
 * delete, next and previous, only next keeps its checked state.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearEditDeletePreviousAltListener extends ClickListener
{
	final LocationMapScreen screen;

	ClearEditDeletePreviousAltListener(LocationMapScreen owner)
	{
		super();
		screen = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		screen.editButton.setChecked(false);
		screen.deleteButton.setChecked(false);
		screen.previousButton.setChecked(false);
	}
}
