/*
 * Logs how many Human and how many Alien locations fall in each category from 1 to 10. It first
 * tallies the locations in game.worldObject.h_location_light into two maps of category to count.
 * It then prints one line per category, with a missing count shown as 0.
 */
package com.obdaro.space.starmap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.type.Race;

import java.util.LinkedHashMap;

class CalcStatsListener extends ClickListener {

	final StarMapScreen owner;
	private final Game game;

	CalcStatsListener(final StarMapScreen owner, final Game game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {

		final LinkedHashMap<Integer, Integer> humans = new LinkedHashMap<Integer, Integer>();
		final LinkedHashMap<Integer, Integer> aliens = new LinkedHashMap<Integer, Integer>();

		for (final String str : game.worldObject.h_location_light.keySet()) {
			final LocationLight l = game.worldObject.h_location_light.get(str);

			final int category = l.category;
			// Locations of any other race, such as Race.Other, are not counted.
			if (l.race == Race.Human) {

				// The first location of a category starts its count at 1. Each later one reads the
				// count, adds one and stores it back.
				if (humans.containsKey(category)) {
					int t = humans.get(category);
					t++;
					humans.put(category, t);
				} else {
					humans.put(category, 1);
				}
			} else if (l.race == Race.Alien) {
				if (aliens.containsKey(category)) {
					int t = aliens.get(category);
					t++;
					aliens.put(category, t);
				} else {
					aliens.put(category, 1);
				}
			}
		}

		// Only categories 1 to 10 are logged. Counts for any other category, such as 0 or below,
		// are tallied but never printed.
		for (int i = 1; i < 11; i++) {
			int t1 = 0;
			int t2 = 0;
			if (humans.containsKey(i)) {
				t1 = humans.get(i);
			}
			if (aliens.containsKey(i)) {
				t2 = aliens.get(i);
			}

			// Example: three Human locations and one Alien location in category 7 give the line "7
			// : 3 | 1".
			Gdx.app.log("app", i + " : " + t1 + " | " + t2);
		}
	}
}
