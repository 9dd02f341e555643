/*
 * Switches from the task form to the map screen after clearing game.locationScreen. The form stays
 * registered as game.taskEditScreen, which its constructor set.
 */
package com.obdaro.space.task.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.ui.map.LightMapScreen;

class SelectLocationListener extends ClickListener {
	
	private final Game game;
	final TaskEditScreen screen;
	
	SelectLocationListener(TaskEditScreen screen, Game game) {
		this.screen = screen;
		this.game = game;
	}
	

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.locationScreen = null;
		game.setScreen(new LightMapScreen(game));
	}
}
