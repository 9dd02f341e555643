/*
 * Reverses AddTaskListener by removing the task name from the example object's list and clearing
 * the task's station to the empty string. This lets the catalog list the task as available again,
 * and then the task tab is rebuilt.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.Task;

class RemoveTaskListener extends InputListener{
	 final LocationScreen screen;
	 private final String taskName;
	private final Task task;

	RemoveTaskListener(final LocationScreen screen, String taskName, Task task) {
        this.screen=screen;
        this.taskName=taskName;
        this.task=task;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer,
                        int button) {
    	// Vector.remove with an object removes only the first matching name.
    	screen.exampleObject.v_task.remove(taskName);
    	task.setStation("");
    	screen.showTab("task");
    }
}
