/*
 * When the "insert same" toggle is on, a touch on the map background places a copy of the selected
 * object at the touched point. The copy gets a random rotation and is registered with the current
 * location and added to the map as an actor.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObjectExample;

import java.util.Random;

class InsertSameTouchListener extends InputListener {
	final LocationMapScreen screen;
	private final Game game;

	InsertSameTouchListener(LocationMapScreen screen, Game game) {
		this.screen = screen;
		this.game = game;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		boolean placed = false;

		// places a copy of the selected object where the background was touched
		if (screen.insertSameButton.isChecked()) {
			LocationObjectExample example = game.selectedObject.createExample();
			// Turns the touch into map coordinates from the visible area's lower-left corner. For
			// example, with the camera at x 1000, zoom 2 and touch x 100, this gives 1000 - 800 +
			// 100 = 300.
			example.setX(screen.camera.position.x - 400.0F * screen.camera.zoom + x);
			example.setY(screen.camera.position.y - 240.0F * screen.camera.zoom + y);
			// random angle in degrees, converted to radians
			example.rotation = new Random().nextInt(360) * 0.017453292F;
			// The location's addLocationObject returns the name, which then keys the new actor.
			String name = game.getLocationHeavy(game.currentLocation.getName()).addLocationObject(example);

			screen.addExample(name, example);
			placed = true;
		}

		// True marks the event handled, so the gesture detector placed after the stage does not
		// also see this touch.
		return placed;
	}
}
