/*
 * Opens a fresh PauseScreen each time the pause control is released.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class PauseListener extends InputListener {
	final LevelScreen screen;

	PauseListener(LevelScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returning true claims the touch so that touchUp is delivered.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.game.setScreen(new PauseScreen(screen.game));
	}

}
