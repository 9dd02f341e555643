/*
 * Click handler for the editor's map entry: each click constructs a fresh StarMapScreen from the
 * game and makes it the active screen, discarding nothing from the editor.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.starmap.StarMapScreen;

class EditorMapListener extends ClickListener {

	final EditorScreen screen;
	private final Game game;

	EditorMapListener(EditorScreen screen, Game game) {
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.setScreen(new StarMapScreen(game));
	}
}
