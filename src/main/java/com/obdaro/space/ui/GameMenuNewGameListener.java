/*
 * Click handler for the game menu's new game button. It replaces the current screen with a new
 * race selection screen built from the game alone.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class GameMenuNewGameListener extends ClickListener
{

	final GameMenuScreen screen;
	private final Game game;

	GameMenuNewGameListener(GameMenuScreen screen, Game game)
	{
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		game.setScreen(new RaceSelectScreen(game));
	}
}
