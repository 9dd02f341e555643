package com.obdaro.space.task.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.Task;
import com.obdaro.space.object_data.type.TaskType;

import java.util.LinkedHashMap;

class SaveTaskListener extends ClickListener {
	
	private final Game game;
	private final Task task;
	private final SelectBox <TaskType>box;
	private final Task originalTask;
	final TaskEditScreen screen;
	
	SaveTaskListener(TaskEditScreen screen, Game game, Task task, SelectBox <TaskType>box, Task originalTask)	{
		this.screen = screen;
		this.game = game;
		this.task = task;
		this.box = box;
		this.originalTask = originalTask;
	}
	
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		LinkedHashMap<String, Task> tasks = game.worldObject.h_task;


		task.setName(screen.nameField.getText());
		// Integer.parseInt throws NumberFormatException on empty or non-numeric text. The
		// exception leaves the handler before the screen changes.
		task.setCategory(Integer.parseInt(screen.categoryField.getText()));
		task.setType(box.getSelected());
		task.setDescription(screen.descriptionArea.getText());
		task.setPrice(Integer.parseInt(screen.priceField.getText()));
		task.setStation(screen.stationField.getText());
		// Rebuilt from the current rows each save. If two rows pick the same name, the later row's
		// count replaces the earlier one.
		task.h_shop_object.clear();
		for (SelectBox<String> shopBox:screen.shopObjectBoxes.keySet()) {
			TextField countField = screen.shopObjectBoxes.get(shopBox);
			String name = shopBox.getSelected();
			int count = Integer.parseInt(countField.getText());
			task.h_shop_object.put(name, count);
		}
		
		// Only a new task is inserted, keyed by its name. An edited task is the same object that
		// was passed in, changed in place.
		if (originalTask == null)	{
			tasks.put(task.name, task);
		}
		game.setScreen(new TaskListScreen(game));
	}
}
