/*
 * Click handler that saves the world: for each loaded heavy location it copies the object count
 * and station race into the light record and saves the location under its name, then saves the
 * world object and the player model.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.type.LocationObjectType;

import java.util.LinkedHashMap;

class SaveWorldListener extends ClickListener {

	final EditorScreen screen;
	private final Game game;

	SaveWorldListener(EditorScreen screen, Game game) {
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		for (String locationKey : game.worldObject.h_location_heavy.keySet()) {
			final LocationHeavy locationHeavy = game.worldObject.h_location_heavy
					.get(locationKey);
			game.worldObject.getLocationLight(locationKey).setCountObject(
					locationHeavy.h_location_object.size());

			LinkedHashMap<String, LocationObjectExample> stations = locationHeavy
					.getLocationObject(LocationObjectType.Station);
			// With several stations, the last one in map order decides the race; with none, the
			// light record keeps its earlier race.
			for (String stationKey : stations.keySet()) {
				game.worldObject.getLocationLight(locationKey).race = stations.get(
						stationKey).getRace();
			}

			game.save(locationHeavy.getName(), locationHeavy);
		}
		game.save("object_world", game.worldObject);
		game.save("model_player", game.playerModel);
	}
}
