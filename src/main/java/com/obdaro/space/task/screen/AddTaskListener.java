/*
 * Opens the edit form for a new task. Passing null makes TaskEditScreen build a blank Task, which
 * SaveTaskListener then inserts under its name.
 */
package com.obdaro.space.task.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class AddTaskListener extends ClickListener {
	
	private final Game game;
	final TaskListScreen screen;
	
	AddTaskListener(TaskListScreen screen, Game game)	{
		this.screen = screen;
		this.game = game;
	}
	
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.setScreen(new TaskEditScreen(game, null));
	}
}
