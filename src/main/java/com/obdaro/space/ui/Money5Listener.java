package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class Money5Listener extends ClickListener {
	final ShopScreen screen;
	private final Game game;

	Money5Listener(ShopScreen screen, Game game) {
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Only plays the money_5 sound; this listener changes no money or shop state.
		game.soundManager.play("money_5", false);
	}
}
