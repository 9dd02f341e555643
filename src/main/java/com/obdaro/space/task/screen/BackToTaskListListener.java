/*
 * Leaves the edit form without saving by opening a freshly built TaskListScreen. Typed changes are
 * dropped because only SaveTaskListener copies field text into the task.
 */
package com.obdaro.space.task.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class BackToTaskListListener extends ClickListener {
	
	private final Game game;
	final TaskEditScreen screen;
	
	BackToTaskListListener(TaskEditScreen screen, Game game) {
		this.screen = screen;
		this.game = game;
	}
	

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.setScreen(new TaskListScreen(game));
	}
}
