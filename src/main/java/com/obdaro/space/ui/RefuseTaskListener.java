/*
 * Touch handler for a task's refuse button: on release it removes the task key from the given
 * status map, adds the key back to its station's task list when that station is found, and
 * rebuilds the screen's list.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.Task;

import java.util.LinkedHashMap;

class RefuseTaskListener extends InputListener {

	final TaskScreen screen;
	private final LinkedHashMap tasks;
	private final String taskKey;
	private final Task task;

	RefuseTaskListener(TaskScreen screen, LinkedHashMap taskStatuses,
                       String taskKey, Task task) {
		super();
		this.screen = screen;
		tasks = taskStatuses;
		this.taskKey = taskKey;
		this.task = task;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
                             int button) {
		// Returning true claims the touch so touchUp is delivered, which then fires even when the
		// release lands outside the button.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
                        int button) {
		tasks.remove(taskKey);
		LocationObjectExample station = screen.game.worldObject
				.getLocationLocationObject(task.getStation());
		if (station != null) {
			station.v_task.add(taskKey);
		}
		screen.refreshTaskList();
	}

}
