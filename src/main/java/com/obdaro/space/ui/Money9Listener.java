package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class Money9Listener extends ClickListener {
	final ShopScreen screen;
	private final Game game;

	Money9Listener(ShopScreen screen, Game game) {
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Only starts the money_9 purchase. No money is added in this click.
		game.platform.setTableEnabled("money_9", false);
	}
}
