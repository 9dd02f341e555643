/*
 * Leaves the new-location form without saving and opens a freshly built star map screen.
 */
package com.obdaro.space.starmap;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class BackFromNewLocationListener extends
		ClickListener {

	final NewLocationScreen owner;
	private final Game game;

	BackFromNewLocationListener(final NewLocationScreen owner, final Game game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		// A new StarMapScreen is built, so the map reloads from game.worldObject.
		game.setScreen(new StarMapScreen(game));
	}
}
