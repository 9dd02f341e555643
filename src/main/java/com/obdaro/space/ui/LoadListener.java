/*
 * Opens the save/load screen from the main menu on a click, passing target 0 so that screen's back
 * button returns to a fresh MainMenuScreen.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class LoadListener extends ClickListener {
	private final Game game;
	final MainMenuScreen screen;

	LoadListener(MainMenuScreen p_screen,Game p_game) {
		this.screen = p_screen;
		this.game = p_game;
		
	}
 
	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		game.setScreen(new SaveLoadScreen(game,0));
		
		
	}

	
	


}
