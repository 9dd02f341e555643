/*
 * Click handler for the location list's back button. It switches the game to a new
 * LocationMapScreen built from the game alone, so nothing chosen on the list is added.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class BackToMapListener extends ClickListener
{
	final LocationListScreen screen;
	private final Game game;

	BackToMapListener(LocationListScreen screen, Game game)
	{
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		// Returns to a newly built LocationMapScreen each time.
		game.setScreen(new LocationMapScreen(game));
	}
}
