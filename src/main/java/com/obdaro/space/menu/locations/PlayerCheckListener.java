/*
 * Moves the example object between the heavy location and the player's records when the Player box
 * is toggled. Checking marks it as the player's, registers it under the current location with key
 * "0" and the race name plus " - 1", and removes the station from the location. Unchecking undoes
 * each step.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

class PlayerCheckListener extends ChangeListener {
	 final LocationScreen screen;
	 private final CheckBox checkBox;

	PlayerCheckListener(final LocationScreen screen, CheckBox checkBox) {
		this.screen = screen;
		this.checkBox=checkBox;
	}
	
	@Override
	public void changed(ChangeEvent event, Actor actor) {
	    if (this.checkBox.isChecked()) {
	    	screen.exampleObject.setPlayer(true);
	    	// Both branches build the same race-based key, so the delete finds the entry the add
	    	// created.
	    	screen.player.addLocationStationLocationObject(screen.game.currentLocation.getName(), "0", screen.exampleObject.getRace().name()+" - 1", screen.exampleObject);
	    	screen.game.getLocationHeavy(screen.game.currentLocation.getName()).removeLocationObject(screen.stationName);
	    } else {
	    	screen.exampleObject.setPlayer(false);
	    	screen.game.getLocationHeavy(screen.game.currentLocation.getName()).addLocationObject(screen.exampleObject);
	    	screen.player.delLocationStationLocationObject(screen.game.currentLocation.getName(), "0", screen.exampleObject.getRace().name()+" - 1");
    	}
	}
}
