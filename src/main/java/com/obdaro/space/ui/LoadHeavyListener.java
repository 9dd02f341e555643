/*
 * Click handler that asks the game to load heavy data for all locations through
 * loadAllLocationHeavy, without changing the current screen.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class LoadHeavyListener extends ClickListener {

	final EditorScreen screen;
	private final Game game;

	LoadHeavyListener(EditorScreen screen, Game game) {
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.loadAllLocationHeavy();
	}
}
