/*
 * Leaves the station screen for the game menu. When a touch is released, a new GameMenuScreen is
 * built for the game and set as its screen.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;
import com.obdaro.space.ui.GameMenuScreen;

class ExitToMenuListener extends InputListener {
	private final Game game;
	final StationScreen screen;

	ExitToMenuListener(final StationScreen screen, final Game game) {
		this.screen = screen;
		this.game = game;
	}

	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		// Returning true claims the touch, so the scene2d stage delivers the matching touchUp to
		// this listener.
		return true;
	}

	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		game.setScreen(new GameMenuScreen(game));
	}
}
