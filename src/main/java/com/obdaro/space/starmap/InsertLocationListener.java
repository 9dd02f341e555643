/*
 * Opens the form for creating a new location when the Insert button on the star map is clicked.
 */
package com.obdaro.space.starmap;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class InsertLocationListener extends ClickListener {

	final StarMapScreen owner;
	private final Game game;

	InsertLocationListener(final StarMapScreen owner, final Game game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		// Each click builds a new form, so a new random UUID is prefilled.
		game.setScreen(new NewLocationScreen(game));
	}
}
