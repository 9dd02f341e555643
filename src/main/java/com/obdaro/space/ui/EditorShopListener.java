/*
 * Click handler for the editor's shop-object entry: each click constructs a new ShopListScreen
 * from the game and makes it the active screen.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.shop.ShopListScreen;

class EditorShopListener extends ClickListener {

	final EditorScreen screen;
	private final Game game;

	EditorShopListener(EditorScreen screen, Game game) {
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.setScreen(new ShopListScreen(game));
	}
}
