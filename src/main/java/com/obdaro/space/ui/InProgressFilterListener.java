/*
 * Click handler for the In progress filter: it unchecks the Successfully and Failed toggles, sets
 * the screen's status to InProgress and rebuilds the task list.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.object_data.type.TaskStatus;

class InProgressFilterListener extends ClickListener {

	final TaskScreen screen;

	InProgressFilterListener(TaskScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.successfulButton.setChecked(false);
		screen.failedButton.setChecked(false);
		screen.status = TaskStatus.InProgress;
		screen.refreshTaskList();
	}
}
