/*
 * Opens the edit form for an existing task. The task object itself is passed, so SaveTaskListener
 * changes it in place and re-keys it when it is renamed.
 */
package com.obdaro.space.task.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.object_data.Task;

class EditTaskListener extends ClickListener {
	
	private final Task task;
	final TaskListScreen screen;
	
	EditTaskListener(TaskListScreen screen, Task task)	{
		this.screen = screen;
		this.task = task;
	}
	
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.game.setScreen(new TaskEditScreen(screen.game, task));
	}
}
