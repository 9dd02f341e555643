/*
 * Shows a form for a new location: a UUID field prefilled with a random value, a name field, and
 * Save and back buttons. Save goes to SaveLocationListener, which receives only the name field.
 * Back goes to BackFromNewLocationListener. Both leave this screen for a newly built star map.
 */
package com.obdaro.space.starmap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.ui.BaseScreen;

import java.util.UUID;

public class NewLocationScreen extends BaseScreen {

	public NewLocationScreen(final Game game) {
		super(game);
		// A fixed 800 by 480 virtual area, scaled to fill the screen while keeping its aspect
		// ratio.
		final FillViewport viewport = new FillViewport(800, 480);
		stage = new Stage(viewport, batch);

		final Table table = new Table(game.skin);
		table.left().top().setFillParent(true);

		// A fresh random UUID string, so each visit to the form shows a different value.
		final TextField uuidField = new TextField(UUID.randomUUID()
				.toString(), game.skin);
		// Adding a plain string makes the table create a label for it in the table's skin, in the
		// left column.
		table.add(game.strings.getString("UUID")).fill();
		table.add(uuidField).fill();
		table.row();

		final TextField fName = new TextField("", game.skin);
		table.add(game.strings.getString("Name")).fill();
		table.add(fName).fill();
		table.row();

		final TextButton save = new TextButton(game.strings.getString("Save"), game.skin);
		// Only the name field is handed over, so the name is the value the save uses.
		save.addListener(new SaveLocationListener(this, fName, game));
		final TextButton cancel = new TextButton(game.strings.getString("back"), game.skin);
		cancel.addListener(new BackFromNewLocationListener(this, game));
		// colspan(2) lets each button span both the label column and the field column of the rows
		// above.
		table.add(save).fill().colspan(2);
		table.row();
		table.add(cancel).fill().colspan(2);

		stage.addActor(table);
	}

	@Override
	public void render(final float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show() {
		// The Android back key is caught instead of going to the system, and the stage receives
		// all input.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}
}
