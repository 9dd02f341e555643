/*
 * Switches the game to a new EditorScreen when a touch on the actor is released.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;

class ReturnToMenuListener extends InputListener {
	private final Game game;
	final DebugScreen owner;
	
	ReturnToMenuListener(DebugScreen _owner, Game _game) {
		owner = _owner;
		game = _game;
	}

	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		// Returning true claims the touch; scene2d only delivers the matching touchUp to a
		// listener that did this.
		return true;
	}
	
	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

		game.setScreen(new EditorScreen(game));
	}
}
