/*
 * Shows every location object in the world, grouped by LocationObjectType in the enum's
 * declaration order, with a blue header for each type and one row for each object. Each row holds
 * Edit and Delete buttons, a 50 by 50 preview of the object's image and its localized name. The
 * bottom bar offers Back to EditorScreen and Add, which opens ObjectEditScreen with no object.
 * Edit, Delete and Add all replace this screen, and Delete builds a new one, so the rows are
 * filled only here, in the constructor.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.ObjectWorld;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.ui.BaseScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class ObjectListScreen extends BaseScreen {

    public ObjectListScreen(Game game) {
        super(game);

        FillViewport viewport = new FillViewport(800f, 480f);
        stage = new Stage(viewport, batch);

        Table table = new Table(game.skin);
        table.setFillParent(true);
        Table rows = new Table(game.skin);
        // top() keeps the rows at the top of the scroll pane when they are shorter than it.
        rows.top();
        ObjectWorld world = game.worldObject;
        for (LocationObjectType type : LocationObjectType.values()) {
            // A type with no objects still gets its header, followed by no rows.
            LinkedHashMap<String, LocationObject> objects = world.getLocationObject(type);
            Set<String> keys = objects.keySet();
            List<String> sorted = new ArrayList<String>(keys);
            // Keys sort in String natural order, which compares UTF-16 code units, so uppercase
            // comes before lowercase: "Zeta" sorts before "alpha".
            Collections.sort(sorted);
            Container header = new Container();
            header.background(SpaceUtils.solidColorDrawable(Color.BLUE));
            header.setActor(new Label(game.strings.getString(type.toString()), game.skin));
            header.left();
            // The header spans the four cells of an object row and stretches across the full
            // width.
            rows.add(header).colspan(4).fillX().expandX();
            rows.row();
            for (String key : sorted) {
                LocationObject object = objects.get(key);
                TextButton editButton;
                editButton = new TextButton(game.strings.getString("Edit"), game.skin);
                editButton.addListener(new EditObjectListener(this, game, object));
                rows.add(editButton)
                        .pad(5)
                ;
                TextButton deleteButton;
                deleteButton = new TextButton(game.strings.getString("Delete"), game.skin);
                deleteButton.addListener(new DeleteObjectListener(this, game, object));
                rows.add(deleteButton)
                        .pad(5)
                ;


                rows.add(new Image(Game.getRegion(object.getImage())))
                        .width(50)
                        .height(50)
                ;

                // The object's name is used as a key into game.strings, and expandX gives this
                // last column the spare width.
                rows.add(game.strings.getString(object.getName()))
                        .expandX()
                        .left();

                rows.row();
            }
        }


        ScrollPane scrollPane = new ScrollPane(rows, game.skin);


        Table buttons = new Table(game.skin);
        buttons.left().top();
        TextButton backButton = new TextButton(game.strings.getString("back"), game.skin);
        backButton.addListener(new BackToMenuListener(this, game));
        buttons.add(backButton)
                .width(50)
                .height(30)
                .pad(5);
        TextButton addObjectButton = new TextButton(game.strings.getString("Add"), game.skin);
        addObjectButton.addListener(new AddObjectListener(this, game));
        buttons.add(addObjectButton)
                .width(50)
                .height(30)
                .pad(5);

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
