/*
 * Touch handler that claims each touch in touchDown so touchUp runs, then on release, even outside
 * the button, replaces the current screen with a newly built PauseScreen.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;

class TaskBackListener extends InputListener {

	final TaskScreen screen;
	private final Game game;

	TaskBackListener(TaskScreen screen, Game game) {
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
                             int button) {
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
                        int button) {
		game.setScreen(new PauseScreen(game));
	}

}
