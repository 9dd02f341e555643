package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class SaveGameListener extends ClickListener
{

	final GameMenuScreen screen;
	private final Game game;

	SaveGameListener(GameMenuScreen screen, Game game)
	{
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		// Save opens SaveScreen, a different class from the one Load opens, with the same
		// argument 2.
		game.setScreen(new SaveScreen(game,2));
	}
}
