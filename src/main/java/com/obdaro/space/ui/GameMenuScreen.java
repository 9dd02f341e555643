/*
 * Game menu screen with a titled header, a scrolling column of new game, load, save and settings
 * buttons, and a bottom bar holding an image back button. Each button gets its own listener built
 * with this screen and the game, and those listeners do the screen switching. show hands input to
 * the stage, and render clears, updates and draws it each frame.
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

public class GameMenuScreen extends BaseScreen
{
	Table gameOptionsTable;
	Game game;
	Table buttonTable;
	Table bottomTable;
	Button backButton;
	public GameMenuScreen(final Game game)
	{
		super(game);
		this.game = game;

		FillViewport myViewport = new FillViewport(800, 480);

		// The stage draws with the batch that BaseScreen holds rather than creating its own.
		stage = new Stage(myViewport, batch);
		Table mainTable = new Table(game.skin);
		mainTable.setFillParent(true);
		mainTable.top().left();
		gameOptionsTable = new Table(game.skin);
		gameOptionsTable.top().left();
		Label lbl = new Label(game.strings.getString("Game options"),game.skin);
		SpaceUtils.addBackedRow(gameOptionsTable,lbl,Color.BLUE,3);
		
		mainTable.add(gameOptionsTable).fillX().expandX();
		mainTable.row();
		
		buttonTable = new Table(game.skin);
		buttonTable.top().left();
		TextButton newGameBtn = new TextButton(game.strings.getString("New game"), game.skin);
		newGameBtn.addListener(new GameMenuNewGameListener(this,game));
		// Every menu button is 300 by 50 with 5 padding; the fixed width inside an expanded cell
		// keeps the column centred.
		buttonTable.add(newGameBtn).expandX().width(300f).height(50f).pad(5f);
		buttonTable.row();
		TextButton loadBtn = new TextButton(game.strings.getString("Load"), game.skin);
		loadBtn.addListener(new LoadGameListener(this,game));
		buttonTable.add(loadBtn).expandX().width(300f).height(50f).pad(5f);
		buttonTable.row();
		TextButton saveBtn = new TextButton(game.strings.getString("Save"), game.skin);
		saveBtn.addListener(new SaveGameListener(this,game));
		buttonTable.add(saveBtn).expandX().width(300f).height(50f).pad(5f);
		buttonTable.row();

		TextButton settingBtn = new TextButton(game.strings.getString("Setting"), game.skin);
		settingBtn.addListener(new GameMenuSettingsListener(this,game));
		buttonTable.add(settingBtn).expandX().width(300f).height(50f).pad(5f);
		buttonTable.row();
		
		ScrollPane scrollTable = new ScrollPane(buttonTable,game.skin);
		mainTable.add(scrollTable).fill().expand();
		mainTable.row();
		
		//bottom
		bottomTable = new Table(game.skin);
		bottomTable.bottom().left();
		backButton = new TextButton(game.strings.getString("back"), game.skin);
		// Removes the label the TextButton built from its string, so only the image added next
		// shows on the button.
		backButton.clearChildren();
		backButton.add(new Image(Game.getRegion("retrieve")));
		backButton.addListener(new ResumeInputListener(this,game));
		SpaceUtils.addSizedCell(bottomTable,backButton,3).fill();
		Label emptyLabel = new Label("",game.skin);
		// An empty label takes the rest of the bottom bar beside the back button.
		SpaceUtils.addSizedCell(bottomTable,emptyLabel,2).fill();
		mainTable.add(bottomTable).expandX().fillX();

		stage.addActor(mainTable);

	}

	@Override
	public void dispose()
	{
		super.dispose();
	}

	@Override
	public void render(float delta)
	{
		// Only the colour buffer is cleared each frame before the stage updates and draws.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show()
	{
		// Catching the back key keeps the platform from handling it, and the stage then receives
		// all input.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}

}
