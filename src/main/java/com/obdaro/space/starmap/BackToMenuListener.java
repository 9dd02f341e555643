package com.obdaro.space.starmap;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.ui.EditorScreen;

/**
 * Opens a new EditorScreen. Map data lives in game.worldObject, so nothing is saved here.
 */
class BackToMenuListener extends ClickListener {

	final StarMapScreen owner;
	private final Game game;

	BackToMenuListener(final StarMapScreen owner, final Game game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		game.setScreen(new EditorScreen(game));
	}
}
