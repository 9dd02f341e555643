/*
 * Click handler that builds a new MainMenuScreen on every click and makes it the game's active
 * screen, instead of reusing an existing menu instance.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class BackListener extends ClickListener {

	final EditorScreen screen;
	private final Game game;

	BackListener(EditorScreen screen, Game game) {
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.setScreen(new MainMenuScreen(game));
	}
}
