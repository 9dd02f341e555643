/*
 * Shows the player's tasks filtered by one status at a time on an 800x480 stage: a header with
 * three toggle filters, a scrolling list and a footer with back and money buttons. The filter
 * listeners write status and call refreshTaskList, which rebuilds the list from the player's
 * task-status map and looks each task up in the world's task table. Rows for in-progress tasks get
 * a refuse button whose listener edits that map and refreshes again. status must be set before the
 * constructor's first refreshTaskList call.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.Task;
import com.obdaro.space.object_data.type.TaskStatus;

import java.util.LinkedHashMap;

public class TaskScreen extends BaseScreen {
	Game game;

	Table filterTable;
	TextButton inProgressButton;
	TextButton successfulButton;
	TextButton failedButton;

	Table taskListTable;

	Table footerTable;
	Button backButton;
	Button moneyButton;

	/**
	 * Shared with the filter listeners; refreshTaskList shows only tasks whose status equals this
	 * value.
	 */
	TaskStatus status;

	public TaskScreen(final Game game) {
		super(game);
		this.game = game;

		FillViewport viewport = new FillViewport(800, 480);
		stage = new Stage(viewport, batch);

		status = TaskStatus.InProgress;

		Table table = new Table(game.skin);
		table.setFillParent(true);
		table.top().left();

		// Filter
		filterTable = new Table(game.skin);
		filterTable.top().left();

		Label taskLabel = new Label(game.strings.getString("Task"), game.skin);
		SpaceUtils.addBackedRow(filterTable, taskLabel, Color.BLUE, 3);

		inProgressButton = new TextButton(game.strings.getString("In progress"),
				game.skin, "toggle");
		inProgressButton.setFillParent(true);
		// Only this branch is true at construction, because status was set to InProgress just
		// above.
		if (status == TaskStatus.InProgress) {
			inProgressButton.setChecked(true);
		}
		inProgressButton.addListener(new InProgressFilterListener(this));
		SpaceUtils.addSizedCell(filterTable, inProgressButton, 4).fill();

		successfulButton = new TextButton(
				game.strings.getString("Successfully"), game.skin, "toggle");
		successfulButton.setFillParent(true);
		if (status == TaskStatus.Successfully) {
			successfulButton.setChecked(true);
		}
		successfulButton.addListener(new SuccessfulFilterListener(this));
		SpaceUtils.addSizedCell(filterTable, successfulButton, 4).fill();

		failedButton = new TextButton(game.strings.getString("Failed"),
				game.skin, "toggle");
		failedButton.setFillParent(true);
		if (status == TaskStatus.Failed) {
			failedButton.setChecked(true);
		}
		failedButton.addListener(new FailedFilterListener(this));
		SpaceUtils.addSizedCell(filterTable, failedButton, 4).fill();

		table.add(filterTable).fillX().expandX();
		table.row();

		taskListTable = new Table(game.skin);
		taskListTable.top().left();
		// Has to come after taskListTable is created, since refreshTaskList clears and fills that
		// table.
		refreshTaskList();
		table.add(new ScrollPane(taskListTable, game.skin)).fill().expand();
		table.row();

		footerTable = new Table(game.skin);
		footerTable.bottom().left();
		backButton = new TextButton("", game.skin);
		// Removes the button's default label so that only the icon image added next stays inside
		// it.
		backButton.clearChildren();
		backButton.add(new Image(Game.getDrawable("retrieve")));
		backButton.addListener(new TaskBackListener(this, game));
		SpaceUtils.addSizedCell(footerTable, backButton, 3).fill();

		Label spaceLabel = new Label("", game.skin);
		SpaceUtils.addSizedCell(footerTable, spaceLabel, 2).fill();

		moneyButton = new TextButton(game.player.getStringMoney(), game.skin);
		moneyButton.addListener(new TaskMoneyListener(this, game));
		SpaceUtils.addSizedCell(footerTable, moneyButton, 3).fill();

		table.add(footerTable).expandX().fillX();

		stage.addActor(table);
	}

	public void refreshTaskList() {
		// Dropping every previous row makes each call a full rebuild, so repeated refreshes never
		// duplicate entries.
		taskListTable.clear();
		LinkedHashMap<String, TaskStatus> taskStatuses = game.player.h_task;
		for (String taskKey : taskStatuses.keySet()) {
			// Status values are compared by enum identity, and matching tasks appear in the map's
			// insertion order.
			if (taskStatuses.get(taskKey) == status) {
				// Each key in the player's map needs a matching entry in the world's task table,
				// since the row reads its name and price.
				final Task task = game.worldObject.h_task.get(taskKey);
				if (status == TaskStatus.InProgress) {
					Button refuseButton = new TextButton(
							game.strings.getString("Refuse"), game.skin);
					refuseButton.clearChildren();
					refuseButton.add(new Image(Game.getDrawable("retrieve")));
					refuseButton.addListener(new RefuseTaskListener(this,
							taskStatuses, taskKey, task));
					SpaceUtils.addSizedCell(taskListTable, refuseButton, 3);
				} else {
					// An empty label takes the button's column so the name and price keep the same
					// columns as in-progress rows.
					Label spaceLabel = new Label("", game.skin);

					SpaceUtils.addSizedCell(taskListTable, spaceLabel, 3);
				}
				Label taskLabel = new Label(
						game.strings.getPhrase(task.getName()), game.skin);
				SpaceUtils.addSizedCell(taskListTable, taskLabel, 2);

				Label moneyLabel = new Label(
						SpaceUtils.formatPrice(task.getPrice()), game.skin);
				SpaceUtils.addSizedCell(taskListTable, moneyLabel, 3);

				taskListTable.row();
			}
		}
	}

	@Override
	public void dispose() {
		stage.dispose();

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show() {
		// Runs on every show so that the stage gets input back after another screen has set its
		// own processor.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}

}
