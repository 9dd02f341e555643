/*
 * Click handler that unchecks the map screen's edit, next and previous toggle buttons. Of edit,
 * delete, next and previous, only delete keeps its state.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearEditNextPreviousListener extends ClickListener
{
	final LocationMapScreen screen;

	ClearEditNextPreviousListener(LocationMapScreen owner)
	{
		super();
		screen = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		screen.editButton.setChecked(false);
		screen.nextButton.setChecked(false);
		screen.previousButton.setChecked(false);
	}
}
