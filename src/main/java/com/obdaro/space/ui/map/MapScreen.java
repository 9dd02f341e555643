/*
 * Shows the objects of game.currentLocation's heavy location as actors, adds an AimPointer for
 * each Station object, and places a back button in a bottom-right control table.
 * game.currentLocation must be set before construction, as LightClickListener does. Zoom from the
 * scroll listener or gestures reaches updateLayout through applyZoom. updateLayout keeps the table
 * pinned to the view's corner and scales its cells and the shared font, using lastZoom as the
 * previous zoom.
 */
package com.obdaro.space.ui.map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.actor.background.Backdrop;
import com.obdaro.space.actor.radar.AimPointer;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.ui.BaseScreen;
import com.obdaro.space.ui.MapGestureListener;
import com.obdaro.space.task.screen.TaskEditScreen;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public class MapScreen extends BaseScreen {

    public MapGestureListener gestureHandler;
    TaskEditScreen overlay = null;
    float lastZoom = 1;
    Table controlTable;

    public MapScreen(Game game) {
        super(game);
        camera = new OrthographicCamera(800, 480);
        // A new OrthographicCamera has zoom 1, so the first rescale starts from 1.
        lastZoom = camera.zoom;
        FillViewport viewport = new FillViewport(800, 480, camera);
        stage = new Stage(viewport, batch);
        // added once here, so showing the screen again adds no second zoom
        stage.addListener(new ZoomScrollListener(this));
        Backdrop backdrop = new Backdrop(this, null, null);
        stage.addActor(backdrop);

        controlTable = new Table(game.skin);
        controlTable.setX(800);
        controlTable.setY(0);
        controlTable.bottom().right();

        TextButton back = new TextButton(game.strings.getString("back"), game.skin);
        back.addListener(new BackClickListener(this, game));
        controlTable.add(back).fillX().pad(5);

        // The map's key order sets the add order, and so the draw order, of the object actors.
        LinkedHashMap<String, LocationObjectExample> objects = game.getLocationHeavy(game.currentLocation.getName()).h_location_object;
        Set<String> keyset = objects.keySet();
        Iterator<String> i = keyset.iterator();
        while (i.hasNext()) {
            String key = i.next();
            LocationObjectExample loe = objects.get(key);
            addObjectActor(loe);
            // Each pointer is added right after its object's actor, so it draws above that actor.
            if (loe.getType() == LocationObjectType.Station) {
                AimPointer pointer = new AimPointer(this, loe);
                stage.addActor(pointer);
            }
        }
        stage.addActor(controlTable);
    }

    @Override
    public void applyZoom() {
        updateLayout();
    }

    public void addObjectActor(final LocationObjectExample loe) {
        MapObjectActor objectActor = new MapObjectActor(this, game, loe);
        stage.addActor(objectActor);
    }

    @Override
    public void refreshView() {
        updateLayout();
    }

    public void updateLayout() {
        controlTable.setX(camera.position.x + 800 / 2 * camera.zoom);
        controlTable.setY(camera.position.y - 480 / 2 * camera.zoom);

        // Dividing by lastZoom undoes the last rescale, so sizes follow the current zoom without
        // compounding. For example, a 100-wide cell at lastZoom 1 and zoom 1.5 becomes 150, with a
        // pad of 7.5.
        for (int i = 0; i < controlTable.getCells().size; i++) {
            Cell c = controlTable.getCells().get(i);
            c.width(c.getActorWidth() / lastZoom * camera.zoom);
            c.height(c.getActorHeight() / lastZoom * camera.zoom);
            c.pad(5 * camera.zoom);
        }
        // The font belongs to the shared skin, so this scale carries over to other screens until
        // something resets it. For example, scale 1 going from zoom 1 to zoom 2 becomes 2.
        float x = game.skin.getFont("default-font").getScaleX();
        float y = game.skin.getFont("default-font").getScaleY();
        SpaceUtils.setFontScale(game, x / lastZoom * camera.zoom, y / lastZoom * camera.zoom);
        // Changing cell sizes alone does not lay the table out again, so this call makes it
        // recompute.
        controlTable.invalidateHierarchy();
        // This must come last, because every ratio above needs the old zoom.
        lastZoom = camera.zoom;
    }

    @Override
    public void dispose() {
        // Only the stage is disposed here.
        stage.dispose();
    }


    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        stage.act(delta);
        stage.draw();
    }


    @Override
    public void resume() {

    }

    @Override
    public void show() {
        Gdx.input.setCatchBackKey(true);
        // A new gesture listener and multiplexer are made on every show. Putting the stage first
        // lets object and button touches win over pan and zoom gestures.
        gestureHandler = new MapGestureListener(this);
        InputMultiplexer im = new InputMultiplexer();

        im.addProcessor(stage);
        im.addProcessor(new GestureDetector(gestureHandler));
        Gdx.input.setInputProcessor(im);
    }
}
