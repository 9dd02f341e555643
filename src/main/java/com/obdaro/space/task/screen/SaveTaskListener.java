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
		String oldName = task.name;

		// The numbers are read first: empty or non-numeric text leaves the task as it was and the
		// form open. If two rows pick the same name, the later row's count replaces the earlier one.
		int category, price;
		LinkedHashMap<String, Integer> counts = new LinkedHashMap<String, Integer>();
		try {
			category = Integer.parseInt(screen.categoryField.getText());
			price = Integer.parseInt(screen.priceField.getText());
			for (SelectBox<String> shopBox:screen.shopObjectBoxes.keySet()) {
				TextField countField = screen.shopObjectBoxes.get(shopBox);
				counts.put(shopBox.getSelected(), Integer.parseInt(countField.getText()));
			}
		} catch (NumberFormatException e) {
			return;
		}

		task.setName(screen.nameField.getText());
		task.setCategory(category);
		task.setType(box.getSelected());
		task.setDescription(screen.descriptionArea.getText());
		task.setPrice(price);
		task.setStation(screen.stationField.getText());
		// Rebuilt from the current rows each save.
		task.h_shop_object.clear();
		task.h_shop_object.putAll(counts);
		
		// A new task is inserted, keyed by its name. An edited task is the same object that was
		// passed in, changed in place; a new name moves it to that key.
		if (originalTask == null)	{
			tasks.put(task.name, task);
		} else if (!task.name.equals(oldName)) {
			tasks.remove(oldName);
			tasks.put(task.name, task);
		}
		game.setScreen(new TaskListScreen(game));
	}
}
