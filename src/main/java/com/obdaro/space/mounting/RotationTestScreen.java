/*
 * Test screen for touches on a texture. It stacks a Backdrop and a centred RotatableImage on an
 * 800 by 480 stage. A panel in the bottom-right corner holds a status label and a back button.
 * RotationTouchListener writes each touch's distance and angle into statusLabel, reaching it
 * through the image's screen field.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.actor.background.Backdrop;
import com.obdaro.space.ui.BaseScreen;
import com.obdaro.space.task.screen.TaskEditScreen;

public class RotationTestScreen extends BaseScreen {
    Table panel;
    Label statusLabel;
    TaskEditScreen overlay = null;

    public RotationTestScreen(Game game, String texture) {
        super(game);
        // The camera is created here and handed to the viewport, so render can update it each
        // frame.
        camera = new OrthographicCamera(800f, 480f);
        FillViewport viewport = new FillViewport(800f, 480f, camera);
        stage = new Stage(viewport, batch);

        Backdrop backdrop = new Backdrop(this,null,null);
        stage.addActor(backdrop);
        RotatableImage image = new RotatableImage(this, game, texture);
        stage.addActor(image);


        panel = new Table(game.skin);
        // An X of 800 puts the panel at the right edge of the view, and bottom().right() aligns
        // its cells toward that corner.
        panel.setX(800f);
        panel.setY(0);
        panel.bottom().right();


        statusLabel = new Label("",game.skin);
        panel.add(statusLabel).fillX().pad(5);
        TextButton backButton = new TextButton(game.strings.getString("back"),game.skin);
        backButton.addListener(new BackListener(this,game));
        panel.add(backButton).fillX().pad(5);

        stage.addActor(panel);

    }

    @Override
    public void show() {
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);
        camera.update();
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
