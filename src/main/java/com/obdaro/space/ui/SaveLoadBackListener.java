/*
 * Leaves the save/load screen when a touch on its back button is released. The destination comes
 * from the target the screen was opened with: 0 gives the main menu, 1 the pause screen and 2 the
 * game menu. Any other value stays put.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;

class SaveLoadBackListener extends InputListener {
	private final Game game;
	private final int target;
	final SaveLoadScreen screen;

	SaveLoadBackListener(SaveLoadScreen p_screen,int p_target,Game p_game) {
		this.screen = p_screen;
		this.target = p_target;
		this.game = p_game;
		
	}
 	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return true;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if(target==0){
		game.setScreen(new MainMenuScreen(game));
		}
		if(target==1){
		game.setScreen(new PauseScreen(game));
		}
		if(target==2){
		game.setScreen(new GameMenuScreen(game));
		}
		
	}
	


}
