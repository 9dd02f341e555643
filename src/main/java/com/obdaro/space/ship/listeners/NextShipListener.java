/*
 * Pages forward through the player's ships docked at this station and redraws the ship tab after
 * each move.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class NextShipListener extends InputListener {
	final StationScreen screen;
	
	NextShipListener (final StationScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) { 
		return true;
	}

	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		int count = screen.player.countLocationObject(screen.location.getName(), screen.stationName);
		// The page moves on only while a ship exists beyond it. With 3 ships, pages 1 and 2
		// advance, and page 3 stays put with no redraw.
		if (count>=screen.page+1) {
			screen.page++;
			screen.showTab("ship");
		}
	}
}
