/*
 * Deletes a task from the world's task map by its current name, then shows a new TaskListScreen so
 * the list is rebuilt without it.
 */
package com.obdaro.space.task.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.object_data.Task;

class DeleteTaskListener extends ClickListener {
	
	private final Task task;
	final TaskListScreen screen;
	
	DeleteTaskListener(TaskListScreen screen, Task task)	{
		this.screen = screen;
		this.task = task;
	}
	
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// If no entry has this name, remove changes nothing, and the list is still rebuilt.
		screen.game.worldObject.h_task.remove(task.name);
		screen.game.setScreen(new TaskListScreen(screen.game));
	}
}
