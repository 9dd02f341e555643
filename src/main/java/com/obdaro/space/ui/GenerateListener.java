/*
 * Click handler for the editor's Generate button: each click constructs a new DebugScreen from the
 * game and switches to it.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class GenerateListener extends ClickListener {

	final EditorScreen screen;
	private final Game game;

	GenerateListener(EditorScreen screen, Game game) {
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.setScreen(new DebugScreen(game));
	}
}
