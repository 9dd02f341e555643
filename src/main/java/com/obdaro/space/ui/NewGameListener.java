/*
 * Starts a new game from the main menu: a click switches the game to a newly built
 * RaceSelectScreen.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class NewGameListener extends ClickListener {
	private final Game game;
	final MainMenuScreen screen;

	NewGameListener(MainMenuScreen p_screen,Game p_game) {
		this.screen = p_screen;
		this.game = p_game;
		
	}
 
	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		game.setScreen(new RaceSelectScreen(game));
		
		
	}

	
	


}
