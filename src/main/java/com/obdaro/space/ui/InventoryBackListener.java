/*
 * Returns from the inventory to the pause screen when a touch on the back button is released. The
 * touch-down handler claims the press, which scene2d requires before it delivers the matching
 * touch-up.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;

class InventoryBackListener extends InputListener {
	private final Game game;
	final InventoryScreen screen;

	InventoryBackListener(InventoryScreen p_screen,Game p_game) {
		this.screen = p_screen;
		this.game = p_game;
		
	}
 	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return true;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		game.setScreen(new PauseScreen(game));
		
	}
	


}
