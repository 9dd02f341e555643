/*
 * Gives the main-ship role to the ship shown on the current page of the station fleet. It then
 * resets the page to 1, stores both scroll positions on the screen and redraws the ship tab.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.LocationObjectExample;

class MakeMainListener extends InputListener {
	private final LocationObjectExample ship;
	final StationScreen screen;
	
	MakeMainListener(final StationScreen screen, final LocationObjectExample ship) {		
		this.screen = screen;
		this.ship = ship;
	}
	
	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button){
		return true;
	}
	
	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		// The key is built from the shown ship's race and the current page, so page 2 passes race
		// plus " - 2" to makeMain.
		screen.player.makeMain(screen.location.getName(), screen.stationName, ship.getRace()+" - "+screen.page);
		screen.page = 1;
		screen.leftScrollY = screen.leftPane.getScrollY();
		screen.rightScrollY = screen.rightPane.getScrollY();
		screen.showTab("ship");
	}
}
