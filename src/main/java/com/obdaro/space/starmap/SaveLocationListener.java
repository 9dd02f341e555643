/*
 * Creates a new location from the entered name. It adds a LocationLight for the map and a
 * LocationHeavy to game.worldObject, both under that name, and then opens a fresh star map screen.
 */
package com.obdaro.space.starmap;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.type.Race;

class SaveLocationListener extends ClickListener {

	final NewLocationScreen owner;
	private final TextField nameField;
	private final Game game;

	SaveLocationListener(final NewLocationScreen owner, final TextField nameField, final Game game) {
		this.owner = owner;
		this.nameField = nameField;
		this.game = game;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		final LocationLight location = new LocationLight();
		// The name is both the display name and the key in the world's maps.
		// StarMapScreen.removeStar later finds and removes both entries by it.
		location.setName(nameField.getText());

		// New locations start at the map origin, with the race that has a star image.
		location.setX(0);
		location.setY(0);
		location.race = Race.Other;

		game.worldObject.addLocationLight(location.getName(), location);

		// The heavy record gets the same name, so both maps share one key for this location.
		final LocationHeavy heavy = new LocationHeavy();
		heavy.setName(nameField.getText());

		game.worldObject.addLocationHeavy(heavy.getName(), heavy);

		// A new StarMapScreen is built so the new location gets its own StarActor.
		game.setScreen(new StarMapScreen(game));
	}
}
