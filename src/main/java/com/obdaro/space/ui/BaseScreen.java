package com.obdaro.space.ui;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdaro.space.Game;

/**
 * Base of every screen: the game, a batch for the screen's stage, and the hooks that the map
 * gestures call after moving or zooming the camera.
 */
public class BaseScreen implements Screen {
	public Game game;
	public Stage stage;
	public SpriteBatch batch = new SpriteBatch();
	public OrthographicCamera camera;

	public BaseScreen(Game game) {
		this.game = game;
	}

	public void refreshView() {
	}

	public void applyZoom() {
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
