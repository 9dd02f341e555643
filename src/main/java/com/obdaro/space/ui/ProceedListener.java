/*
 * Resumes the current game from the main menu on a click, but only when game_player.bin exists in
 * local storage; without that file the click does nothing.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class ProceedListener extends ClickListener {
	private final Game game;
	final MainMenuScreen screen;

	ProceedListener(MainMenuScreen p_screen,Game p_game) {
		this.screen = p_screen;
		this.game = p_game;
		
	}
 
	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		if(Gdx.files.local("game_player.bin").exists()){
			game.resumeGame();
		}
		
		
	}

	
	
 
}
