/*
 * Map screen that shows the current location's background and its objects, with a bottom-right row
 * of buttons for zoom, navigation, insert, edit, delete and stepping. The screen is built on an
 * 800x480 camera, and on the first rendered frame it restores the saved camera position and zoom.
 * Whenever zoom or view changes, updateLayout moves the button table to the visible corner. It
 * also rescales cells and fonts by the ratio of the new zoom to lastZoom, so the buttons keep
 * their on-screen size. Input goes to the stage first and then to a gesture detector.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.actor.background.Backdrop;
import com.obdaro.space.actor.background.RegionSprite;
import com.obdaro.space.actor.radar.AimPointer;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.ui.BaseScreen;
import com.obdaro.space.ui.MapGestureListener;

import java.util.Hashtable;
import java.util.LinkedHashMap;

public class LocationMapScreen extends BaseScreen {
    String label = "";
    public Hashtable<String, TextureRegion> textures = new Hashtable<String, TextureRegion>();
    public boolean isLoaded = false;
    public boolean isDisabled = false;
    /**
     * Zoom at which the button sizes and font scale were last set. updateLayout divides by it to
     * undo the previous scaling before applying the current zoom.
     */
    float lastZoom = 1;
    /**
     * True until the first render has restored the saved camera state.
     */
    boolean needsCameraSync = true;

    Table buttonTable;
    public MapGestureListener gestureHandler;

    public TextButton zoomLabelButton;
    public TextButton zoomResetButton;
    public TextButton backButton;
    public TextButton insertButton;
    public TextButton insertSameButton;
    public TextButton editButton;
    public TextButton deleteButton;
    public TextButton previousButton;
    public TextButton nextButton;

	public LocationMapScreen(Game game) {
		super(game);
		// The 800x480 size is why 400 and 240 are used throughout as half-width and half-height.
		camera = new OrthographicCamera(800, 480);
		lastZoom = camera.zoom;
		FillViewport viewport = new FillViewport(800, 480, camera);
		stage = new Stage(viewport, batch);

		Backdrop background = new Backdrop(this, "temp\\" + game.currentLocation.name + ".png", null);
		stage.addActor(background);
        background.addListener(new InsertSameTouchListener(this, game));

		buttonTable = new Table(game.skin);
		// Puts the table at the bottom-right corner of the visible area. With the camera at (400,
		// 240) and zoom 1, that is (800, 0).
		buttonTable.setX(camera.position.x + camera.zoom * 400);
		buttonTable.setY(camera.position.y - camera.zoom * 240);
		buttonTable.bottom();
		buttonTable.right();

		zoomLabelButton = new TextButton("1", game.skin);
		zoomLabelButton.addListener(new ZoomToggleListener(this));
		buttonTable.add(zoomLabelButton).fill().pad(5).width(35);

		zoomResetButton = new TextButton("0", game.skin);
		zoomResetButton.addListener(new CenterViewListener(this));
		buttonTable.add(zoomResetButton).fill().pad(5);

		backButton = new TextButton(game.strings.getString("back"), game.skin);
		backButton.addListener(new OpenNavigationListener(this, game));
		buttonTable.add(backButton).fill().pad(5);

		insertButton = new TextButton(game.strings.getString("Insert"), game.skin);
		insertButton.addListener(new SaveMapAndReturnListener(this, game));
		buttonTable.add(insertButton).fill().pad(5);

		insertSameButton = new TextButton(game.strings.getString("Insert same"), game.skin, "toggle");
		insertSameButton.addListener(new ClearEditDeletePreviousAltListener(this));
		buttonTable.add(insertSameButton).fill().pad(5);

		editButton = new TextButton(game.strings.getString("Edit"), game.skin, "toggle");
		editButton.addListener(new ClearDeleteNextPreviousListener(this));
		buttonTable.add(editButton).fill().pad(5);

		deleteButton = new TextButton(game.strings.getString("Delete"), game.skin, "toggle");
		deleteButton.addListener(new ClearEditNextPreviousListener(this));
		buttonTable.add(deleteButton).fill().pad(5);

		previousButton = new TextButton(game.strings.getString("<-"), game.skin, "toggle");
		previousButton.addListener(new ClearEditDeleteNextListener(this));
		buttonTable.add(previousButton).fill().pad(5);

		nextButton = new TextButton(game.strings.getString("->"), game.skin, "toggle");
		nextButton.addListener(new ClearEditDeletePreviousListener(this));
		buttonTable.add(nextButton).fill().pad(5);

        // LinkedHashMap keeps insertion order, so actors are added, and therefore drawn, in the
        // order the objects were stored.
        LinkedHashMap<String, LocationObjectExample> h_location_object = game.getLocationHeavy(game.currentLocation.getName()).h_location_object;

        for (String key : h_location_object.keySet()) {
            LocationObjectExample object = h_location_object.get(key);
            addExample(key, object);

            // Stations and stargates also get an aim pointer actor.
            if (object.getType() == LocationObjectType.Station || object.getType() == LocationObjectType.Stargate) {
                AimPointer pointer = new AimPointer(this, object);
                stage.addActor(pointer);
            }
        }

        // The player's own objects stored under key "0" for this location are shown too, but only
        // when both map levels exist. These get no aim pointer.
        if (game.playerModel.h_location_station_location_object.containsKey(game.currentLocation.getName()) && game.playerModel.h_location_station_location_object.get(game.currentLocation.getName()).containsKey("0")) {
            for (String key : game.playerModel.h_location_station_location_object.get(game.currentLocation.getName()).get("0").keySet()) {
                LocationObjectExample object = game.playerModel.h_location_station_location_object.get(game.currentLocation.getName()).get("0").get(key);
                Gdx.app.log("app","name: " + key + " - " + object.getName());
                addExample(key, object);
            }
        }

		// Added after every object actor so the buttons draw above them. The circle below is added
		// last and draws above everything.
		stage.addActor(buttonTable);
		
		RegionSprite circle = new RegionSprite(this, "yellow_circle", 0, 0);
		stage.addActor(circle);
	}

    @Override
    public void applyZoom() {
        // Rounds to two decimals, e.g. zoom 1.2345 gives 123.45, then 123, then a label of "1.23".
        zoomLabelButton.setText((Math.round(camera.zoom * 100.0) / 100.0) + "");

        updateLayout();
    }

	public void addExample(String name, LocationObjectExample example) {
        MapObjectActor objectActor = new MapObjectActor(this, game, name, example, this);
        stage.addActor(objectActor);
	}

    @Override
    public void refreshView() {
        updateLayout();
    }

    public void updateLayout() {
        buttonTable.setX(camera.position.x + camera.zoom * 400);
        buttonTable.setY(camera.position.y - camera.zoom * 240);

        // keep the buttons the same size on screen at any zoom level
        for (int i=0; i<buttonTable.getCells().size; ++i) {
            Cell cell = buttonTable.getCells().get(i);

            // Rescales from the old zoom to the current one. A 50-wide cell at lastZoom 1 becomes
            // 100 wide at zoom 2.
            cell.width(cell.getActorWidth() / lastZoom * camera.zoom);
            cell.height(cell.getActorHeight() / lastZoom * camera.zoom);
            cell.pad(5 * camera.zoom);
        }

        float sizeX = game.skin.getFont("default-font").getScaleX();
        float sizeY = game.skin.getFont("default-font").getScaleY();

        // The font scale follows the same ratio so text grows with its buttons.
        SpaceUtils.setFontScale(game, sizeX / lastZoom * camera.zoom, sizeY / lastZoom * camera.zoom);
        buttonTable.invalidateHierarchy();

        // This must come last. Every ratio above relies on lastZoom still holding the previous
        // zoom.
        lastZoom = camera.zoom;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();

        stage.act(delta);
        stage.draw();

        // restore the stored camera position and zoom once, after the first frame
        if (needsCameraSync) {
            camera.position.x = game.getSavedX();
            camera.position.y = game.getSavedY();
            camera.zoom = game.getCameraZoom();

            // Needed after setting zoom directly, so the button table follows the restored camera.
            updateLayout();
            needsCameraSync = false;
        }
    }

    @Override
	public void show () {
        Gdx.input.setCatchBackKey(true);
        gestureHandler = new MapGestureListener(this);

		// The stage is first, so UI actors get each touch before the gesture detector does.
		InputMultiplexer im = new InputMultiplexer();
		im.addProcessor(stage);
		im.addProcessor(new GestureDetector(gestureHandler));

		Gdx.input.setInputProcessor(im);

		stage.addListener(new MapInputListener(this));
	}
}
