/*
 * Click handler for the Failed filter: it unchecks the other two filter toggles, sets the screen's
 * status to Failed and rebuilds the task list to match.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.object_data.type.TaskStatus;

class FailedFilterListener extends ClickListener {

	final TaskScreen screen;

	FailedFilterListener(TaskScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.inProgressButton.setChecked(false);
		screen.successfulButton.setChecked(false);
		screen.status = TaskStatus.Failed;
		screen.refreshTaskList();
	}
}
