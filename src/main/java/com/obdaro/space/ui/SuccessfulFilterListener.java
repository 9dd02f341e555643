/*
 * Click handler for the Successfully filter: it unchecks the In progress and Failed toggles, sets
 * the screen's status to Successfully and rebuilds the task list.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.object_data.type.TaskStatus;

class SuccessfulFilterListener extends ClickListener {

	final TaskScreen screen;

	SuccessfulFilterListener(TaskScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.inProgressButton.setChecked(false);
		screen.failedButton.setChecked(false);
		screen.status = TaskStatus.Successfully;
		screen.refreshTaskList();
	}
}
