/*
 * Lists the entries of one object's animation map for one animation type, one row per texture
 * name. Each row has Edit and Delete buttons, a preview of the texture and its count. Rows follow
 * the map's iteration order; for a LinkedHashMap that is insertion order, and saving again under
 * an existing key keeps that key's place. Edit and Add open AnimationEditScreen, Delete removes
 * the key and rebuilds this screen, and Back opens ObjectEditScreen for the object. Every action
 * replaces the screen rather than changing rows in place.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.AnimationType;
import com.obdaro.space.ui.BaseScreen;

import java.util.LinkedHashMap;

public class AnimationListScreen extends BaseScreen {

    public AnimationListScreen(Game game, LocationObject object, AnimationType type) {
        super(game);
        LinkedHashMap<String, Integer> animations = object.h_animation_type.get(type);

        FillViewport viewport = new FillViewport(800f, 480f);
        stage = new Stage(viewport, batch);

        Table table = new Table(game.skin);
        table.left().top().setFillParent(true);
        Table rows = new Table(game.skin);
        rows.left().top().setFillParent(true);
        // Each pass adds four cells (Edit, Delete, preview, count), and row() ends the row.
        for (String image : animations.keySet()) {
            TextButton editButton;
            editButton = new TextButton(game.strings.getString("Edit"), game.skin);
            editButton.addListener(new EditAnimationListener(this, game, object, type, image));
            rows.add(editButton)
                    .fillX()
                    .pad(5)
            ;
            TextButton deleteButton;
            deleteButton = new TextButton(game.strings.getString("Delete"), game.skin);
            deleteButton.addListener(new DeleteAnimationListener(this, animations, image, game, object, type));
            rows.add(deleteButton)
                    .fillX()
                    .pad(5)
            ;


            // Keys of the map are texture names, looked up through Game.getRegion.
            rows.add(new Image(Game.getRegion(image)))
                    .fill()
                    .pad(5);

            // Concatenating with an empty string turns the Integer into text; a null value would
            // print as "null".
            rows.add("" + animations.get(image))
                    .fill()
                    .pad(5);

            rows.row();
        }


        // The scroll pane wraps the row table, so a long list scrolls while the button bar stays
        // below it.
        ScrollPane scrollPane = new ScrollPane(rows, game.skin);


        Table buttons = new Table(game.skin);
        buttons.left().top();
        TextButton addImageButton = new TextButton(game.strings.getString("Add"), game.skin);
        addImageButton.addListener(new AddAnimationListener(this, game, object, type));
        buttons.add(addImageButton)
                .width(50)
                .height(30)
                .pad(5);

        TextButton backButton = new TextButton(game.strings.getString("back"), game.skin);
        backButton.addListener(new BackToObjectListener(this, game, object));
        buttons.add(backButton)
                .width(50)
                .height(30)
                .pad(5);

        // The scroll pane takes all the remaining space, and the buttons below keep their fixed 50
        // by 30 size.
        table.add(scrollPane).expand().fill();
        table.row();
        table.add(buttons).expandX().fill();

        stage.addActor(table);
    }


    @Override
    public void dispose() {
        stage.dispose();
    }

    @Override
    public void show() {
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

}
