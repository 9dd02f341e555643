/*
 * Returns from the task list to the editor menu by making a new EditorScreen the current screen,
 * which replaces the list screen and its stage.
 */
package com.obdaro.space.task.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.ui.EditorScreen;

class BackToMenuListener extends ClickListener {
	
	private final Game game;
	final TaskListScreen screen;
	
	BackToMenuListener(TaskListScreen screen, Game game) {
		this.screen = screen;
		this.game = game;
	}
	

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.setScreen(new EditorScreen(game));
	}
}
