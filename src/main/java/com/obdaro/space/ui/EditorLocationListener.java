/*
 * Click handler for the editor's location-object entry: each click constructs a fresh
 * ObjectListScreen from the game and switches to it, so no list state carries over between visits.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.mounting.ObjectListScreen;

class EditorLocationListener extends ClickListener {

	final EditorScreen screen;
	private final Game game;

	EditorLocationListener(EditorScreen screen, Game game) {
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.setScreen(new ObjectListScreen(game));
	}
}
