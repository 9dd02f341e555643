/*
 * Click handler for the editor's task entry: each click constructs a new TaskListScreen from the
 * game and makes it the active screen.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.task.screen.TaskListScreen;

class EditorTaskListener extends ClickListener {

	final EditorScreen screen;
	private final Game game;

	EditorTaskListener(EditorScreen screen, Game game) {
		super();
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.setScreen(new TaskListScreen(game));
	}
}
