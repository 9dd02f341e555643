/*
 * Builds the pause menu: one stage on an 800×480 fill viewport, holding a backdrop and a
 * top-centred, single-column table with a title and five buttons. Each button gets its own click
 * listener, given this screen and the game, which switches to settings, tasks, hold, the running
 * level or the main menu. The stage is built in the constructor and receives input once show runs.
 * It is stepped and drawn each frame in render and released in dispose.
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

public class PauseScreen extends BaseScreen {
    public PauseScreen(Game game) {
        super(game);

        // The game lays out in 800×480 virtual units, and FillViewport scales that area to cover
        // the whole window, cropping whatever overflows.
        FillViewport viewport = new FillViewport(800, 480);
        stage = new Stage(viewport, batch);
        // The backdrop is added first so that it draws beneath the table.
        Backdrop background = new Backdrop(this, null, null);
        stage.addActor(background);

        Table table = new Table(game.skin);
        // setFillParent makes the table span the stage, so center().top() places the column at the
        // top middle of the 800×480 area.
        table.center().top().setFillParent(true);

        Label windowTitle = new Label(game.strings.getString("Pause"), game.skin);
        table.add(windowTitle).expandX().center().pad(5);

        table.row();

        TextButton settingsButton = new TextButton(game.strings.getString("Setting"), game.skin);
        settingsButton.addListener(new SettingsListener(this, game));
        // Every menu button uses the same 300×50 cell with 5 units of padding, so the column keeps
        // a uniform width.
        table.add(settingsButton).expandX().width(300).height(50).pad(5);

        table.row();

        TextButton taskListButton = new TextButton(game.strings.getString("Task"), game.skin);
        taskListButton.addListener(new TaskListener(this, game));
        table.add(taskListButton).expandX().width(300).height(50).pad(5);

        table.row();

        TextButton holdButton = new TextButton(game.strings.getString("Hold"), game.skin);
        holdButton.addListener(new HoldListener(this, game));
        table.add(holdButton).expandX().width(300).height(50).pad(5);

        table.row();

        TextButton proceedButton = new TextButton(game.strings.getString("Proceed"), game.skin);
        // Resumes game.levelScreen rather than building a new game screen.
        proceedButton.addListener(new PauseProceedListener(this, game));
        table.add(proceedButton).expandX().width(300).height(50).pad(5);

        table.row();

        TextButton mainMenuButton = new TextButton(game.strings.getString("Main menu"), game.skin);
        mainMenuButton.addListener(new MainMenuListener(this, game));
        table.add(mainMenuButton).expandX().width(300).height(50).pad(5);

        table.row();

        stage.addActor(table);
    }

    @Override
    public void dispose() {
        // The stage was created with the shared batch, and disposing the stage here leaves that
        // batch to its owner.
        stage.dispose();
    }

    @Override
    public void render(float delta) {
        // The screen is cleared each frame before drawing, and act runs before draw so that
        // actions take effect in the frame being drawn.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void show() {
        // Catching the back key stops the platform back button from leaving the app while this
        // menu is shown.
        Gdx.input.setCatchBackKey(true);
        // The input processor is global, so each screen claims it in show, and the buttons only
        // react after this call.
        Gdx.input.setInputProcessor(stage);
    }
}
