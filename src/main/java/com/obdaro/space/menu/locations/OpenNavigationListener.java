/*
 * Click handler that records the map camera's x, y and zoom in the game, then switches to a new
 * star map screen.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.starmap.StarMapScreen;

class OpenNavigationListener extends ClickListener
{

	final LocationMapScreen screen;
	private final Game game;

	OpenNavigationListener(LocationMapScreen screen, Game game)
	{
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		// Saving must come first, while this screen's camera still holds the view being left.
		game.saveCamera(screen.camera.position.x,screen.camera.position.y,screen.camera.zoom);
		game.setScreen(new StarMapScreen(game));
	}
}
