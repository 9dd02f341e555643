package com.obdaro.space.task.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.Task;
import com.obdaro.space.object_data.type.TaskType;
import com.obdaro.space.ui.BaseScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Shows every task grouped under a heading for each TaskType, each task as a row with edit and
 * delete buttons, its name and its formatted price, with add and back buttons below. Delete and
 * save listeners show a new instance instead of refreshing this one, so the list always reflects
 * the world's task map at construction time.
 */
public class TaskListScreen extends BaseScreen {
	
	/**
	 * Listeners reach the game through this field as screen.game.
	 */
	Game game;
	Table titleTable;
	Table taskTable;
	Table buttonTable;
	
	public TaskListScreen(Game game) {
		super(game);
		this.game = game;
		FillViewport viewport = new FillViewport(800, 480);
		stage = new Stage(viewport, batch);
			
		Table root = new Table(game.skin);
		root.setFillParent(true);
		root.top().left();
		
		titleTable = new Table(game.skin);
		titleTable.top().left();
		Label l = new Label(game.strings.getString("Task"), game.skin);
		SpaceUtils.addBackedRow(titleTable, l, Color.BLUE, 1);
		
		root.add(titleTable).fillX().expandX();
		root.row();
		
		taskTable = new Table(game.skin);
		taskTable.top().left();
		// This must run after taskTable exists and before it is wrapped in the scroll pane.
		populateTaskList();
		ScrollPane scrollPane = new ScrollPane(taskTable, game.skin);
		root.add(scrollPane).fill().expand();
		
		root.row();
		buttonTable = new Table(game.skin);
		buttonTable.bottom().left();
		
		
		TextButton addButton = new TextButton(game.strings.getString("Add"), game.skin);
		addButton.addListener(new AddTaskListener(this, game));
		SpaceUtils.addSizedCell(buttonTable, addButton, 3);
		
		TextButton backButton = new TextButton(game.strings.getString("back"), game.skin);
		backButton.addListener(new BackToMenuListener(this, game));
		SpaceUtils.addSizedCell(buttonTable, backButton, 3);
		
		root.add(buttonTable).expandX().fillX();
		stage.addActor(root);
	}
	
	/**
	 * Empties the table, then for each TaskType value adds a heading row, even when it has no
	 * tasks. That type's tasks follow, sorted by name, so names "b", "a" list "a" first, whatever
	 * the map's insertion order.
	 */
	public void populateTaskList() {
		taskTable.clear();
		for (TaskType tt:TaskType.values())	{
			Label l = new Label(game.strings.getString(tt.name()), game.skin);
			SpaceUtils.addBackedRow(taskTable, l, Color.BLUE, 4);
			
			LinkedHashMap<String, Task> tasks = game.worldObject.getTask(tt);
			Set<String> keys = tasks.keySet();
			
			List<String> keyList = new ArrayList<String>(keys);
			Collections.sort(keyList);
			
			// Each task in the sorted list becomes one row of four cells.
			for (String taskName:keyList)	{	
				Task t = tasks.get(taskName);
				TextButton edit = new TextButton(game.strings.getString("Edit"), game.skin);
				edit.addListener(new EditTaskListener(this, t));
				SpaceUtils.addSizedCell(taskTable, edit, 3);
				
				TextButton delete = new TextButton(game.strings.getString("Delete"), game.skin);
				delete.addListener(new DeleteTaskListener(this, t));
				SpaceUtils.addSizedCell(taskTable, delete, 3);
				
				// The name is passed through getPhrase rather than getString before display.
				Label name = new Label(game.strings.getPhrase(t.getName()), game.skin);
				SpaceUtils.addSizedCell(taskTable, name, 2);
				
				Label cost = new Label(SpaceUtils.formatPrice(t.getPrice()), game.skin);
				SpaceUtils.addSizedCell(taskTable, cost, 3);
				
				// Ends the task's row after its four cells.
				taskTable.row();

			}

		}
	}
	
	
	
	@Override
	public void render (float delta) {
		Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show () {
		// Catches the back key and routes input to this screen's stage, the same as the edit form.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}
	
	@Override
	public void dispose() {
		super.dispose();
	}
	
}
