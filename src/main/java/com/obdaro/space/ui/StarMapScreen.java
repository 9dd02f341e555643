/*
 * Renders the galaxy map: one StarActor for each entry in the world's location lights, white lines
 * for every join between locations, and a back button. One camera and viewport are shared by two
 * stages. uiStage draws the backdrop, and stage holds the stars and back table that receive input.
 * In show, a gesture listener is added behind the stage, and the camera is centred on the player's
 * location. repositionOverlay keeps the back table fixed on screen whenever the view pans or
 * zooms.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.actor.background.Backdrop;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationLight;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class StarMapScreen extends BaseScreen {
    public boolean dirty = false;
    public boolean ready = false;
    /**
     * Created anew in each show call and fed to a GestureDetector placed after the stage.
     */
    public MapGestureListener gestureListener;
    public Stage uiStage;
    Table backTable;
    ShapeRenderer lineRenderer;
    /**
     * Keyed by location name, which show uses to find the player's star.
     */
    Map<String, StarActor> starActors = new HashMap<String, StarActor>();
    int counter = 0;
    Backdrop background;
    LinkedHashMap<String, LocationLight> lightsById;

    public StarMapScreen(Game game, int mode) {
        super(game);
        // Both stages and the line renderer use this camera, so panning or zooming moves the
        // backdrop, stars and links together.
        camera = new OrthographicCamera(800, 480);
        FillViewport viewport = new FillViewport(800, 480, camera);
        uiStage = new Stage(viewport, batch);
        stage = new Stage(viewport, batch);
        background = new Backdrop(this, null, null);
        uiStage.addActor(background);

        backTable = new Table(game.skin);
        final TextButton backButton = new TextButton(game.strings.getString("back"), game.skin);
        backButton.clearChildren();
        backButton.add(new Image(Game.getRegion("retrieve")));
        backButton.addListener(new StarMapBackListener(this, mode, game));
        SpaceUtils.addSizedCell(backTable, backButton, 3).fill();

        lineRenderer = new ShapeRenderer();

        lightsById = game.worldObject.h_location_light;
        for (String k : lightsById.keySet()) {
            LocationLight loc = lightsById.get(k);
            StarActor star = new StarActor(this, game, loc);
            starActors.put(loc.name, star);
            stage.addActor(star);
        }

        // The back table is part of the world-space stage, so its position has to follow the
        // camera through repositionOverlay.
        stage.addActor(backTable);
    }

    @Override
    public void refreshView() {
        repositionOverlay();
    }

    @Override
    public void applyZoom() {
        repositionOverlay();
    }

    /**
     * Offsets from the camera centre are scaled by zoom, so the table stays at the same spot on
     * screen. At zoom 1 with the camera at (400, 240) it lands at (40, 40). At zoom 2 it lands at
     * (-320, -160).
     */
    public void repositionOverlay() {
        backTable.setX(camera.position.x - 360.0f * camera.zoom);
        backTable.setY(camera.position.y - 200.0f * camera.zoom);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The camera is updated before drawing so camera.combined reflects the latest pan and
        // zoom.
        camera.update();

        // Only the star stage acts, and the backdrop stage is drawn without acting.
        stage.act(delta);

        // Draw order is backdrop first, then links, then stars, so the lines pass under the star
        // icons.
        uiStage.draw();

        // draw the links between stars
        lineRenderer.setProjectionMatrix(camera.combined);
        lineRenderer.begin(ShapeType.Line);
        lineRenderer.setColor(Color.WHITE);

        for (String k : lightsById.keySet()) {
            LocationLight loc = lightsById.get(k);
            Vector<String> joins = loc.getJoin();
            for (int i = 0; i < joins.size(); i++) {
                String joinName = joins.get(i);
                // Join entries are names, looked up in the world object to get the other end's
                // coordinates.
                LocationLight joinLoc = game.worldObject.getLocationLight(joinName);
                float fx1 = loc.getX();
                float fy1 = loc.getY();
                float fx2 = joinLoc.getX();
                float fy2 = joinLoc.getY();
                lineRenderer.line(fx1, fy1, fx2, fy2);
            }
        }

        lineRenderer.end();

        // Stars and the back table are drawn last, over the links.
        stage.draw();

    }

    @Override
    public void show() {
        Gdx.input.setCatchBackKey(true);

        gestureListener = new MapGestureListener(this);

        InputMultiplexer multiplexer = new InputMultiplexer();
        // The stage comes first, so buttons and stars handle a touch before the gesture detector
        // sees it.
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(new GestureDetector(gestureListener));
        Gdx.input.setInputProcessor(multiplexer);

        // With a known location, the player's star label turns green and the camera jumps to that
        // star. The overlay is then moved to match the new camera position.
        if (game.player.getLocation() != null) {
            StarActor actor = starActors.get(game.player.getLocation());
            actor.nameLabel.setColor(Color.GREEN);
            camera.position.x = actor.getX() * camera.zoom;
            camera.position.y = actor.getY() * camera.zoom;
            repositionOverlay();
        }
    }
}
