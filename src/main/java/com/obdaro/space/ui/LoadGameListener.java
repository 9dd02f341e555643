/*
 * Click handler for the game menu's load button. It opens a new SaveLoadScreen for the game,
 * passing 2 as its second argument.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class LoadGameListener extends ClickListener
{

	final GameMenuScreen screen;
	private final Game game;

	LoadGameListener(GameMenuScreen screen, Game game)
	{
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		game.setScreen(new SaveLoadScreen(game,2));
	}
}
