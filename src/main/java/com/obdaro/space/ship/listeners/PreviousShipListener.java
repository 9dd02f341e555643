/*
 * Pages back through the player's ships at this station, redrawing the ship tab after each move.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class PreviousShipListener extends InputListener {
	final StationScreen screen;
	
	PreviousShipListener(final StationScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) { 
		return true;
	}

	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		// Page 1 is the floor. From page 2 the page drops to 1 and the tab is redrawn, while on
		// page 1 nothing happens.
		if (screen.page - 1 > 0) {
			screen.page--;
			screen.showTab("ship");
		}
	}
}
