/*
 * Click handler that returns to the game's stored mainMenuScreen instance rather than building a
 * new one, so the state of that screen is kept.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class ShopBackListener extends ClickListener {

	final ShopScreen screen;
	private final Game game;

	ShopBackListener(ShopScreen screen, Game game) {
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.setScreen(game.mainMenuScreen);
	}
}
