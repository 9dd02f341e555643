/*
 * Shows the star map editor: one StarActor per location in game.worldObject, white lines for joins
 * between locations, and a control bar kept in the bottom-right corner of the view. Both stages
 * share one viewport and camera, so the backdrop, stars and controls move together when the camera
 * pans or zooms. MapZoomListener calls applyZoom after each zoom change, and applyZoom rescales
 * the bar relative to the previous zoom stored in lastZoom. joinStars and removeStar change the
 * shared location map directly, and render draws the joins from that map every frame.
 */
package com.obdaro.space.starmap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.actor.background.Backdrop;
import com.obdaro.space.actor.background.RegionSprite;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.ObjectWorld;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.ui.BaseScreen;
import com.obdaro.space.ui.MapGestureListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class StarMapScreen extends BaseScreen {

	public MapGestureListener gestureListener;
	public boolean starTouched = false;
	public boolean starDragged = false;
	Map<String, StarActor> stars = new HashMap<String, StarActor>();
	ObjectWorld world;
	/**
	 * Uses the same viewport and batch as stage, so the backdrop pans and zooms with the stars.
	 */
	public Stage backgroundStage;
	Table controls;
	public TextButton joinButton;
	public TextButton deleteJoinButton;
	public TextButton editLocationButton;
	public TextButton deleteButton;
	ShapeRenderer shapeRenderer;
	/**
	 * The same map object as game.worldObject.h_location_light, so removals and joins made here
	 * change the world data.
	 */
	LinkedHashMap<String, LocationLight> locations;
	/**
	 * 0 while waiting for the first star of a join, 1 after it has been picked.
	 */
	int joinStep = 0;
	/**
	 * The zoom at the last rescale. Control sizes are scaled by zoom / lastZoom, so it must match
	 * the zoom those sizes were last scaled for.
	 */
	float lastZoom = 1.0f;
	LocationLight joinSource;
	/**
	 * Counted once in the constructor. Later additions or removals do not update the labels.
	 */
	int alienCount = 0;
	int humanCount = 0;

	public StarMapScreen(final Game game) {
		super(game);
		world = game.worldObject;
		// The viewport's stage centres this camera at (400, 240), which puts the view's
		// bottom-right corner at (800, 0).
		camera = new OrthographicCamera(800, 480);
		final FillViewport viewport = new FillViewport(800, 480, camera);

		backgroundStage = new Stage(viewport, batch);
		this.stage = new Stage(viewport, batch);

		final Backdrop background = new Backdrop(this, null, null);
		backgroundStage.addActor(background);

		controls = new Table(game.skin);

		// The table has no size, so bottom().right() makes its cells extend left and up from (800,
		// 0), the bottom-right corner of the first view.
		controls.setX(800);
		controls.setY(0);
		controls.bottom().right();
		// Shows 0 for now. The real count is set after the location loop.
		final Label countAliens = new Label(this.alienCount + "", game.skin);
		this.controls.add(countAliens)
		.fill()
		.pad(5);
		final Label countHumans = new Label("", game.skin);
		this.controls.add(countHumans)
		.fill()
		.pad(5);
		final TextButton button = new TextButton(
				game.strings.getString("back"), game.skin);
		button.addListener(new BackToMenuListener(this, game));
		this.controls.add(button).fill().pad(5);
		final TextButton calcButton = new TextButton(game.strings.getString("Calc"),
				game.skin);
		calcButton.addListener(new CalcStatsListener(this, game));
		this.controls.add(calcButton).fill().pad(5);
		final TextButton insertButton = new TextButton(game.strings.getString("Insert"),
				game.skin);
		insertButton.addListener(new InsertLocationListener(this, game));
		this.controls.add(insertButton).fill().pad(5);

		// The toggle style makes these buttons stay checked between clicks. This class attaches no
		// listener to them.
		this.joinButton = new TextButton(game.strings.getString("Join"), game.skin,
				"toggle");
		this.controls.add(this.joinButton).fill().pad(5);
		this.deleteJoinButton = new TextButton(game.strings.getString("Delete join"),
				game.skin, "toggle");
		this.controls.add(this.deleteJoinButton).fill().pad(5);

		this.editLocationButton = new TextButton(game.strings.getString("Edit location"),
				game.skin, "toggle");
		this.controls.add(this.editLocationButton).fill().pad(5);

		this.deleteButton = new TextButton(game.strings.getString("Delete"),
				game.skin, "toggle");
		this.controls.add(this.deleteButton).fill().pad(5);

		shapeRenderer = new ShapeRenderer();
		locations = game.worldObject.h_location_light;
		// Builds one StarActor per location and counts the Alien and Human races on the same pass.
		for (final String str : this.locations.keySet()) {
			final LocationLight location = this.locations.get(str);

			if (location.getRace() == Race.Alien) {
				alienCount++;
			}
			if (location.getRace() == Race.Human) {
				humanCount++;
			}

			final StarActor actor = new StarActor(this, game, location,
					this);
			this.stage.addActor(actor);
		}

		countAliens.setText(this.alienCount + "");
		countAliens.setColor(Color.RED);
		countHumans.setText(this.humanCount + "");
		countHumans.setColor(Color.BLUE);
		// Added after the stars, so the controls draw on top of them.
		stage.addActor(controls);
		final RegionSprite yellowOrb = new RegionSprite(this, "yellow_circle",
				0, 0);
		// Added last, so it draws above the stars and the controls.
		stage.addActor(yellowOrb);
	}

	@Override
	public void applyZoom() {
		this.repositionControls();
	}

	/**
	 * Removes the location, its loaded heavy and the joins to it, and the actor from the stage.
	 */
	public void removeStar(final StarActor actor) {
		// The actor's name is its location name, which is also the key in both location maps.
		this.locations.remove(actor.getName());
		world.h_location_heavy.remove(actor.getName());
		// Removes the deleted name from every remaining join list, so no line points at it.
		for (final LocationLight l : this.locations.values()) {
			l.getJoin().remove(actor.getName());
		}
		// Detaches the actor from the stage, so it is no longer drawn or hit.
		actor.remove();
	}

	@Override
	public void refreshView() {
		this.repositionControls();
	}

	// the first call remembers a location, the second joins it with the given one
	public void joinStars(final StarActor actor) {
		// Example: clicking A stores A and sets the step to 1. Clicking B then adds B to A's joins
		// and A to B's joins, and resets the step to 0.
		if (this.joinStep == 0) {
			this.joinSource = this.locations.get(actor.getName());
			this.joinStep++;
		} else {
			final LocationLight o2 = this.locations.get(actor.getName());

			this.joinSource.addJoin(o2.getName());
			o2.addJoin(this.joinSource.getName());
			this.joinStep = 0;
		}
	}

	// keeps the control bar in the bottom right corner and scales it with the camera zoom
	public void repositionControls() {

		// Pins the bar to the view's bottom-right corner. At camera (400, 240) and zoom 1 it sits
		// at (800, 0); at zoom 2 it sits at (1200, -240).
		this.controls.setX(this.camera.position.x + 800 / 2 * this.camera.zoom);
		this.controls.setY(this.camera.position.y - 480 / 2 * this.camera.zoom);

		for (int i = 0; i < this.controls.getCells().size; i++) {
			final Cell c = this.controls.getCells().get(i);
			// Scales each cell relative to the previous zoom. For example, a cell 60 wide with
			// lastZoom 1 and zoom 1.5 becomes 90 wide.
			c.width(c.getActorWidth() / this.lastZoom * this.camera.zoom);
			c.height(c.getActorHeight() / this.lastZoom * this.camera.zoom);
			// Padding is not relative: it is always 5 units times the current zoom.
			c.pad(5 * this.camera.zoom);
		}

		final float s1 = this.game.skin.getFont("default-font").getScaleX();
		final float s2 = this.game.skin.getFont("default-font").getScaleY();
		// The default font is scaled by the same zoom / lastZoom ratio, so the button text grows
		// with the cells.
		SpaceUtils.setFontScale(this.game, s1 / this.lastZoom * this.camera.zoom, s2
				/ this.lastZoom * this.camera.zoom);

		// Forces a new layout, so the changed cell sizes take effect.
		this.controls.invalidateHierarchy();

		// Updated last, so the next call scales from this zoom. Updating it earlier would make
		// every ratio 1.
		this.lastZoom = this.camera.zoom;
	}

	@Override
	public void render(final float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Applies any pan or zoom before anything is drawn this frame.
		camera.update();

		stage.act(delta);
		// Draw order is backdrop, then join lines, then the stars and controls on top.
		backgroundStage.draw();

		// Lines are drawn in world coordinates, so they follow the camera like the stars.
		shapeRenderer.setProjectionMatrix(camera.combined);

		shapeRenderer.begin(ShapeType.Line);
		shapeRenderer.setColor(Color.WHITE);

		for (final String str : locations.keySet()) {
			final LocationLight o = locations.get(str);
			final Vector<String> join = o.getJoin();
			// joinStars stores each join in both locations, so each line is drawn once from each
			// end.
			for (int i = 0; i < join.size(); i++) {
				final String j = join.get(i);
				final LocationLight o2 = game.worldObject.getLocationLight(j);
				// A join whose name no longer resolves to a location is skipped.
				if (o != null && o2 != null) {
					shapeRenderer.line(o.getX(), o.getY(), o2.getX(), o2.getY());
				}
			}
		}

		shapeRenderer.end();

		stage.draw();
	}

	@Override
	public void show() {
		super.show();
		Gdx.input.setCatchBackKey(true);

		gestureListener = new MapGestureListener(this);

		final InputMultiplexer multiplexer = new InputMultiplexer();
		// The stage comes first, so stars and controls get each event before the gesture detector.
		// Events the stage leaves unhandled go on to the detector.
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(new GestureDetector(gestureListener));

		Gdx.input.setInputProcessor(multiplexer);

		// Scroll events on the stage reach MapZoomListener, which changes the camera zoom.
		stage.addListener(new MapZoomListener(this));
	}
}
