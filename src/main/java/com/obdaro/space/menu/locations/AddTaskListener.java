/*
 * Assigns an unassigned task to the edited example object. The name goes into its task list, and
 * the task records the screen's station. After the task tab is rebuilt, the task drops out of the
 * right-hand list, which shows only tasks with an empty station.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.Task;

class AddTaskListener extends InputListener {
    final LocationScreen screen;
    private final String taskName;
    private final Task task;

    AddTaskListener(final LocationScreen screen, String taskName, Task task) {
        this.screen = screen;
        this.taskName = taskName;
        this.task = task;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer,
                        int button) {
        screen.exampleObject.v_task.add(taskName);
        // Binding the station is what hides the task from the available list on the rebuild that
        // follows.
        task.setStation(screen.stationName);
        screen.showTab("task");
    }
}
