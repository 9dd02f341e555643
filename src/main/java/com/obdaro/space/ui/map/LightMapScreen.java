/*
 * Shows every location light of the world as a LightActor on an 800x480 fill-viewport stage, with
 * a back button in a bottom-right control table. Each frame it draws white lines over the stage
 * for every join listed by each light. Actors are built once, in map order, in the constructor,
 * while the join lines re-read the light map and coordinates every frame. The constructor
 * registers the screen as game.lightMapScreen, and the object map's back button returns there.
 */
package com.obdaro.space.ui.map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.actor.background.Backdrop;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.ObjectWorld;
import com.obdaro.space.ui.BaseScreen;
import com.obdaro.space.ui.MapGestureListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class LightMapScreen extends BaseScreen {
    public MapGestureListener gestureHandler;
    public boolean drawJoins = false;
    public boolean drawLights = false;
    ObjectWorld world;
    Map<String, LightActor> lightActors = new HashMap<String, LightActor>();
    int actorCount = 0;
    Table controlTable;
    ShapeRenderer shapeRenderer;

    LinkedHashMap<String, LocationLight> lightsByName;

    public LightMapScreen(Game game) {
        super(game);
        game.lightMapScreen = this;
        world = game.worldObject;
        camera = new OrthographicCamera(800, 480);
        FillViewport viewport = new FillViewport(800, 480, camera);
        stage = new Stage(viewport, batch);
        // Scene2d draws actors in the order they are added, so the backdrop added first stays
        // beneath the lights.
        Backdrop backdrop = new Backdrop(this, null, null);
        stage.addActor(backdrop);

        controlTable = new Table(game.skin);
        // This is only a starting place at the view's bottom-right. updateLayout moves the table
        // when the camera zooms or the view refreshes.
        controlTable.setX(800);
        controlTable.setY(0);
        controlTable.bottom().right();

        TextButton back = new TextButton(game.strings.getString("back"), game.skin);
        back.addListener(new LightBackClickListener(this, game));
        controlTable.add(back).fillX().height(30).pad(5);

        shapeRenderer = new ShapeRenderer();

        lightsByName = game.worldObject.h_location_light;

        Set<String> keyset = lightsByName.keySet();
        Iterator<String> it = keyset.iterator();
        while (it.hasNext()) {
            String key = it.next();
            LocationLight light = lightsByName.get(key);
            LightActor lightActor = new LightActor(this, game, light);
            stage.addActor(lightActor);
        }

        // Added last so that it draws above the lights and is hit first.
        stage.addActor(controlTable);
    }

    @Override
    public void applyZoom() {
        updateLayout();
    }

    @Override
    public void refreshView() {
        updateLayout();
    }

    public void updateLayout() {
        // 800 / 2 is integer math giving 400 before the zoom factor is applied. With the camera at
        // (400,240) and zoom 1, the table lands at (800,0). At zoom 2 it lands at (1200,-240),
        // which is still the view's bottom-right corner.
        controlTable.setX(camera.position.x + 800 / 2 * camera.zoom);
        controlTable.setY(camera.position.y - 480 / 2 * camera.zoom);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        stage.act(delta);
        stage.draw();

        // The lines are drawn after the stage, so they lie over the actors, in world coordinates
        // through the camera.
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setColor(Color.WHITE);
        Set<String> keyset = lightsByName.keySet();
        Iterator<String> it = keyset.iterator();
        while (it.hasNext()) {
            String key = it.next();
            LocationLight light = lightsByName.get(key);
            Vector<String> joins = light.getJoin();
            for (int i = 0; i < joins.size(); i++) {
                String join = joins.get(i);
                // Each join name is resolved through the world. When two lights list each other,
                // the same line is drawn twice.
                LocationLight joinLight = game.worldObject.getLocationLight(join);
                shapeRenderer.line(light.getX(), light.getY(), joinLight.getX(), joinLight.getY());
            }
        }
        shapeRenderer.end();

    }

    @Override
    public void show() {
        Gdx.input.setCatchBackKey(true);
        gestureHandler = new MapGestureListener(this);
        InputMultiplexer im = new InputMultiplexer();

        // The multiplexer offers events in order until one is handled, so actor listeners such as
        // light clicks and the back button get input before the gesture detector.
        im.addProcessor(stage);
        im.addProcessor(new GestureDetector(gestureHandler));
        Gdx.input.setInputProcessor(im);
    }
}
