/*
 * Builds the editor menu: a stage on an 800x480 fill viewport holding a backdrop and a top-centred
 * column with a title and eight buttons, each wired to its own listener that either swaps screens
 * or runs a world operation. The constructor does all of the layout and passes this screen and the
 * game to each listener. render clears the colour buffer, then steps and draws the stage; show
 * routes input to the stage, and dispose releases it.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.actor.background.Backdrop;

public class EditorScreen extends BaseScreen {
	public EditorScreen(final Game game) {
		super(game);
		// FillViewport keeps the 800x480 virtual size and scales to cover the whole window,
		// cropping the overflowing axis instead of letterboxing; the inherited batch is shared
		// with the stage.
		FillViewport viewport = new FillViewport(800, 480);
		stage = new Stage(viewport, batch);

		// Added before the table so it is drawn first and sits behind the buttons, since stage
		// actors draw in insertion order.
		Backdrop backdrop = new Backdrop(this, null, null);
		stage.addActor(backdrop);

		Table table = new Table(game.skin);
		// setFillParent sizes the table to the stage, and top() anchors its rows to the top edge.
		table.center().top().setFillParent(true);

		Label editorLabel = new Label(game.strings.getString("Editor"),
				game.skin);
		table.add(editorLabel).expandX().center().pad(5);
		table.row();

		TextButton editorShopButton = new TextButton(
				game.strings.getString("Editor shop object"), game.skin);
		editorShopButton.addListener(new EditorShopListener(this, game));
		// Each button row is 50 tall plus 5 padding above and below, so 60 units; eight such rows
		// already fill the 480-unit height before the title row is counted.
		table.add(editorShopButton).expandX().width(300).height(50).pad(5);
		table.row();

		TextButton editorLocationButton = new TextButton(
				game.strings.getString("Editor location object"), game.skin);
		editorLocationButton
				.addListener(new EditorLocationListener(this, game));
		table.add(editorLocationButton).expandX().width(300).height(50).pad(5);
		table.row();

		TextButton editorTaskButton = new TextButton(
				game.strings.getString("Editor task"), game.skin);
		editorTaskButton.addListener(new EditorTaskListener(this, game));
		table.add(editorTaskButton).expandX().width(300).height(50).pad(5);
		table.row();

		TextButton editorMapButton = new TextButton(
				game.strings.getString("Editor map"), game.skin);
		// The cell's width(300).height(50) sets the actor's bounds at layout time, so the cell
		// values decide the final size.
		editorMapButton.setSize(300, 50);
		editorMapButton.addListener(new EditorMapListener(this, game));
		table.add(editorMapButton).expandX().width(300).height(50).pad(5);
		table.row();

		TextButton generateButton = new TextButton(
				game.strings.getString("Generate"), game.skin);
		generateButton.setSize(300, 50);
		generateButton.addListener(new GenerateListener(this, game));
		table.add(generateButton).expandX().width(300).height(50).pad(5);
		table.row();

		TextButton loadHeavyButton = new TextButton(
				game.strings.getString("Load all location heavy"), game.skin);
		loadHeavyButton.setSize(300, 50);
		loadHeavyButton.addListener(new LoadHeavyListener(this, game));
		table.add(loadHeavyButton).expandX().width(300).height(50).pad(5);
		table.row();

		TextButton saveWorldButton = new TextButton(
				game.strings.getString("Save object world"), game.skin);
		saveWorldButton.setSize(300, 50);
		saveWorldButton.addListener(new SaveWorldListener(this, game));
		table.add(saveWorldButton).expandX().width(300).height(50).pad(5);
		table.row();

		TextButton backButton = new TextButton(game.strings.getString("back"),
				game.skin);
		backButton.setSize(300, 50);
		backButton.addListener(new BackListener(this, game));
		table.add(backButton).expandX().width(300).height(50).pad(5);
		table.row();

		stage.addActor(table);
	}

	@Override
	public void dispose() {
		stage.dispose();

	}

	@Override
	public void render(float delta) {
		// Only the colour buffer is cleared, using whatever clear colour the GL context currently
		// holds.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show() {
		// Catching the back key keeps the platform from handling back itself, and the stage must
		// be the input processor for any button to get clicks; this runs on every show because
		// screens replace the processor.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}

}
