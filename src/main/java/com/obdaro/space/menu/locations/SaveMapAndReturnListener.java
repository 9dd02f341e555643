/*
 * Click handler that records the map camera's x, y and zoom in the game, then opens a new location
 * list screen where an object kind can be picked.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class SaveMapAndReturnListener extends ClickListener
{

	final LocationMapScreen screen;
	private final Game game;

	SaveMapAndReturnListener(LocationMapScreen screen, Game game)
	{
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		game.saveCamera(screen.camera.position.x,screen.camera.position.y,screen.camera.zoom);
		game.setScreen(new LocationListScreen(game));
	}
}
