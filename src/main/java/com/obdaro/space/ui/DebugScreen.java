/*
 * Builds a debug screen for bulk edits to world data. It has three parts: a header table, a
 * scrolling table whose rows each pair a colored caption with input widgets and a button, and a
 * back button at the bottom. Each button gets a listener that is handed this screen, the game and
 * the very widgets of its row, so the values are read when the button is clicked, not when the
 * screen is built. The screen itself only lays out, renders and routes input. randomNeighbor and
 * the shared random field are what GenerateTaskListener calls back into while it makes tasks.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.object_data.type.TaskStatus;
import com.obdaro.space.object_data.type.TaskType;

import java.util.Arrays;
import java.util.Random;
import java.util.Vector;

/**
 * The tables and the back button are built once in the constructor. random is package-visible, and
 * GenerateTaskListener draws quantities and price factors from it.
 */
public class DebugScreen extends BaseScreen {
	Button backButton;
	Random random = new Random();
	Game game;
	TaskStatus status;
	Table generateTable;
	Table taskTable;
	Table backTable;

	public DebugScreen(Game game) {
		super(game);

		this.game = game;

		// The stage works in an 800 by 480 virtual space. FillViewport scales it to cover the
		// whole screen, keeping the aspect ratio and cropping what overflows.
		FillViewport viewPort = new FillViewport(800, 480);
		// The stage draws with the batch inherited from BaseScreen instead of creating its own.
		stage = new Stage(viewPort, batch);
		status = TaskStatus.InProgress;
		Table container = new Table(game.skin);
		// The outer container fills the stage and stacks its parts top to bottom: header table,
		// scroll pane, back table.
		container.setFillParent(true);
		container.top().left();

		// The header table holds only its caption row.
		generateTable = new Table(game.skin);
		generateTable.top().left();
		Label label = new Label(game.strings.getString("Generate"), game.skin);
		// Each section starts with a caption row from SpaceUtils.addBackedRow. Red captions open a
		// group, and maroon captions open a single row inside it.
		SpaceUtils.addBackedRow(generateTable, label, Color.BLUE, 4);
		container.add(generateTable).fillX().expandX();
		container.row();

		// taskTable collects every generate, fill and delete row, and is later wrapped in the
		// scroll pane.
		taskTable = new Table(game.skin);
		taskTable.top().left();
		Label label1 = new Label(game.strings.getString("Generate task"), game.skin);
		SpaceUtils.addBackedRow(taskTable, label1, Color.RED, 6);
		//Generating random find tasks
		Label label2 = new Label(game.strings.getString("Find"), game.skin);
		SpaceUtils.addBackedRow(taskTable, label2, Color.MAROON, 6);
		// GenerateTaskListener parses tfCount as the number of attempts per station and tfQuantity
		// as the upper bound of each task's quantity. Both start at "0".
		final TextField tfCount = new TextField("0", game.skin);
		final SelectBox sbType = new SelectBox(game.skin);
		// Only Good and Ore are offered for find tasks.
		sbType.setItems(new ShopType[]{ShopType.Good, ShopType.Ore});
		final TextField tfQuantity = new TextField("0", game.skin);
		TextButton findButton = new TextButton(game.strings.getString("Generate"), game.skin);
		// The listener keeps references to the widgets created above and parses their text on each
		// click.
		findButton.addListener(new GenerateTaskListener(this, tfCount, sbType, tfQuantity, game));
		// The button comes first in each row, followed by its inputs.
		SpaceUtils.addSizedCell(taskTable, findButton, 3);
		SpaceUtils.addSizedCell(taskTable, tfCount, 3);
		SpaceUtils.addSizedCell(taskTable, sbType, 3);
		SpaceUtils.addSizedCell(taskTable, tfQuantity, 3);

		// row() closes the current line of cells so the next caption starts on a new row.
		taskTable.row();

		//Generating random shipping
		Label label3 = new Label(game.strings.getString("Shipping"), game.skin);
		SpaceUtils.addBackedRow(taskTable, label3, Color.MAROON, 6);
		final TextField tfShippingCount = new TextField("0", game.skin);
		final SelectBox sbShippingType = new SelectBox(game.skin);
		// Only Good is offered for shipping tasks.
		sbShippingType.setItems(new ShopType[]{ShopType.Good});
		final TextField tfShippingQuantity = new TextField("0", game.skin);
		TextButton shippingButton = new TextButton(game.strings.getString("Generate"), game.skin);
		shippingButton.addListener(new ShippingTaskListener(this, tfShippingCount, sbShippingType, tfShippingQuantity, game));
		SpaceUtils.addSizedCell(taskTable, shippingButton, 3);
		SpaceUtils.addSizedCell(taskTable, tfShippingCount, 3);
		SpaceUtils.addSizedCell(taskTable, sbShippingType, 3);
		SpaceUtils.addSizedCell(taskTable, tfShippingQuantity, 3);

		taskTable.row();

		//Generating random hunt
		Label label4 = new Label(game.strings.getString("Hunt"), game.skin);
		SpaceUtils.addBackedRow(taskTable, label4, Color.MAROON, 6);
		// The hunt row takes two counts and has no type box.
		final TextField tfHuntCountStations = new TextField("0", game.skin);
		final TextField tfHuntCountTargets = new TextField("0", game.skin);
		TextButton huntButton = new TextButton(game.strings.getString("Generate"), game.skin);
		huntButton.addListener(new HuntTaskListener(this, tfHuntCountStations, tfHuntCountTargets, game));
		SpaceUtils.addSizedCell(taskTable, huntButton, 3);
		SpaceUtils.addSizedCell(taskTable, tfHuntCountStations, 3);
		SpaceUtils.addSizedCell(taskTable, tfHuntCountTargets, 3);

		taskTable.row();

		// generating filling with ShopObject`s
		Label label5 = new Label(game.strings.getString("Filling"), game.skin);
		SpaceUtils.addBackedRow(taskTable, label5, Color.RED, 6);
		//ShopObject -> LocationObjectExample
		Label label6 = new Label(game.strings.getString("so"), game.skin);
		SpaceUtils.addBackedRow(taskTable, label6, Color.MAROON, 6);
		final SelectBox sbFullLocationObjectType = new SelectBox(game.skin);
		// Filling targets asteroids, ships or stations, while the shop type and place boxes list
		// every enum value.
		sbFullLocationObjectType.setItems(new LocationObjectType[]{LocationObjectType.Asteroid, LocationObjectType.Ship, LocationObjectType.Station});
		final SelectBox sbFullShopType = new SelectBox(game.skin);
		sbFullShopType.setItems(ShopType.values());
		final SelectBox sbFullPlaceType = new SelectBox(game.skin);
		sbFullPlaceType.setItems(PlaceType.values());
		final TextField tfFullGenerationQuality = new TextField("0", game.skin);
		final TextField tfFullGenerationCount = new TextField("0", game.skin);
		TextButton fillButton = new TextButton(game.strings.getString("Filling"), game.skin);
		// The listener takes count before quality, while the cells below show quality before
		// count.
		fillButton.addListener(new AddShopObjectListener(this, sbFullLocationObjectType, sbFullPlaceType, sbFullShopType, tfFullGenerationCount, tfFullGenerationQuality, game));
		SpaceUtils.addSizedCell(taskTable, fillButton, 3);
		SpaceUtils.addSizedCell(taskTable, sbFullLocationObjectType, 3);
		SpaceUtils.addSizedCell(taskTable, sbFullShopType, 3);
		SpaceUtils.addSizedCell(taskTable, sbFullPlaceType, 3);
		SpaceUtils.addSizedCell(taskTable, tfFullGenerationQuality, 3);
		SpaceUtils.addSizedCell(taskTable, tfFullGenerationCount, 3);


		taskTable.row();


		Label label7 = new Label(game.strings.getString("strict_so"), game.skin);
		SpaceUtils.addBackedRow(taskTable, label7, Color.MAROON, 6);
		final SelectBox sbFullStrictLocationObjectType = new SelectBox(game.skin);
		sbFullStrictLocationObjectType.setItems(new LocationObjectType[]{LocationObjectType.Asteroid, LocationObjectType.Ship, LocationObjectType.Station});

		SelectBox sbFullStrictShopObject = new SelectBox(game.skin);
		// The names array is one slot longer than the map. Slot 0 holds a blank entry, and because
		// counter is incremented before each store, the keys fill slots 1 to size.
		String[] shopObjectNames = new String[game.worldObject.h_shop_object.size() + 1];
		shopObjectNames[0] = "";
		int counter = 0;
		for (String string : game.worldObject.h_shop_object.keySet()) {
			counter++;
			shopObjectNames[counter] = string;
		}
		// Sorting puts the names in alphabetical order for the box.
		Arrays.sort(shopObjectNames);
		sbFullStrictShopObject.setItems(shopObjectNames);

		final SelectBox sbFullStrictPlaceType = new SelectBox(game.skin);
		sbFullStrictPlaceType.setItems(PlaceType.values());
		final TextField tfFullStrictGenerationCount = new TextField("0", game.skin);
		TextButton fillStrictButton = new TextButton(game.strings.getString("Filling"), game.skin);
		// The constructor takes the widgets in a different order from the cells: type box, place
		// box, game, object box, count field.
		fillStrictButton.addListener(new AddSelectedShopObjectListener(this, sbFullStrictLocationObjectType, sbFullStrictPlaceType, game, sbFullStrictShopObject, tfFullStrictGenerationCount));
		SpaceUtils.addSizedCell(taskTable, fillStrictButton, 3);
		SpaceUtils.addSizedCell(taskTable, sbFullStrictLocationObjectType, 3);
		SpaceUtils.addSizedCell(taskTable, sbFullStrictShopObject, 3);
		SpaceUtils.addSizedCell(taskTable, sbFullStrictPlaceType, 3);
		SpaceUtils.addSizedCell(taskTable, tfFullStrictGenerationCount, 3);


		taskTable.row();

		Label label8 = new Label(game.strings.getString("lo"), game.skin);
		SpaceUtils.addBackedRow(taskTable, label8, Color.MAROON, 6);

		final SelectBox sbScatterType = new SelectBox(game.skin);
		// Only ships are offered for scattering.
		sbScatterType.setItems(new LocationObjectType[]{LocationObjectType.Ship});
		final TextField tfScatterCount = new TextField("0", game.skin);
		TextButton scatterButton = new TextButton(game.strings.getString("Filling"), game.skin);
		scatterButton.addListener(new ScatterLocationObjectsListener(this, sbScatterType, game, tfScatterCount));

		SpaceUtils.addSizedCell(taskTable, scatterButton, 3);
		SpaceUtils.addSizedCell(taskTable, sbScatterType, 3);
		SpaceUtils.addSizedCell(taskTable, tfScatterCount, 3);

		// The scroll pane wraps taskTable by reference, so the delete rows appended below still
		// appear inside the pane and not in container.
		container.add(new ScrollPane(taskTable, game.skin)).fill().expand();
		container.row();


		taskTable.row();

//		delete debugScreen blocks design

		Label label9 = new Label(game.strings.getString("delete"), game.skin);
		SpaceUtils.addBackedRow(taskTable, label9, Color.RED, 6);


		Label label10 = new Label(game.strings.getString("delete_task"), game.skin);
		SpaceUtils.addBackedRow(taskTable, label10, Color.MAROON, 6);

		final SelectBox sbDeleteTaskType = new SelectBox(game.skin);
		// Task deletion lists every TaskType.
		sbDeleteTaskType.setItems(TaskType.values());
		TextButton deleteTaskButton = new TextButton(game.strings.getString("delete"), game.skin);
		deleteTaskButton.addListener(new RemoveTasksListener(this, game, sbDeleteTaskType));
		SpaceUtils.addSizedCell(taskTable, deleteTaskButton, 3);
		SpaceUtils.addSizedCell(taskTable, sbDeleteTaskType, 3);

		taskTable.row();


		Label label11 = new Label(game.strings.getString("delete_lo"), game.skin);
		SpaceUtils.addBackedRow(taskTable, label11, Color.MAROON, 6);

		final SelectBox sbDeleteLocationObjectType = new SelectBox(game.skin);
		// Only ships are offered for location-object deletion.
		sbDeleteLocationObjectType.setItems(new LocationObjectType[]{LocationObjectType.Ship});
		TextButton deleteLocationObjectButton = new TextButton(game.strings.getString("delete"), game.skin);
		deleteLocationObjectButton.addListener(new RemoveLocationObjectsListener(this, game, sbDeleteLocationObjectType));

		SpaceUtils.addSizedCell(taskTable, deleteLocationObjectButton, 3);
		SpaceUtils.addSizedCell(taskTable, sbDeleteLocationObjectType, 3);

		taskTable.row();


		Label label12 = new Label(game.strings.getString("delete_so"), game.skin);
		SpaceUtils.addBackedRow(taskTable, label12, Color.MAROON, 6);

		final SelectBox sbFullDeleteLocationObjectType = new SelectBox(game.skin);
		sbFullDeleteLocationObjectType.setItems(new LocationObjectType[]{LocationObjectType.Asteroid, LocationObjectType.Ship, LocationObjectType.Station});
		final SelectBox sbFullDeleteShopType = new SelectBox(game.skin);
		sbFullDeleteShopType.setItems(ShopType.values());
		final SelectBox sbFullDeletePlaceType = new SelectBox(game.skin);
		sbFullDeletePlaceType.setItems(PlaceType.values());
		TextButton fullDeleteButton = new TextButton(game.strings.getString("delete"), game.skin);
		// This listener takes the game before its three select boxes, unlike the filling
		// listeners, which take game later.
		fullDeleteButton.addListener(new RemoveShopObjectListener(this, game, sbFullDeleteLocationObjectType, sbFullDeleteShopType, sbFullDeletePlaceType));
		SpaceUtils.addSizedCell(taskTable, fullDeleteButton, 3);
		SpaceUtils.addSizedCell(taskTable, sbFullDeleteLocationObjectType, 3);
		SpaceUtils.addSizedCell(taskTable, sbFullDeleteShopType, 3);
		SpaceUtils.addSizedCell(taskTable, sbFullDeletePlaceType, 3);


		taskTable.row();


		Label label13 = new Label(game.strings.getString("delete_strict_so"), game.skin);
		SpaceUtils.addBackedRow(taskTable, label13, Color.MAROON, 6);
		final SelectBox sbFullStrictDeleteLocationObjectType = new SelectBox(game.skin);
		sbFullStrictDeleteLocationObjectType.setItems(new LocationObjectType[]{LocationObjectType.Asteroid, LocationObjectType.Ship, LocationObjectType.Station});
		SelectBox sbFullStrictDeleteShopObject = new SelectBox(game.skin);
		// This is the same blank-first name list as the strict filling row, rebuilt from
		// h_shop_object. counter is reset to 0 so the keys again fill slots 1 onward.
		String[] deleteShopObjectNames = new String[game.worldObject.h_shop_object.size() + 1];

		deleteShopObjectNames[0] = "";
		counter = 0;
		for (String string : game.worldObject.h_shop_object.keySet()) {
			counter++;
			deleteShopObjectNames[counter] = string;
		}

		Arrays.sort(deleteShopObjectNames);
		sbFullStrictDeleteShopObject.setItems(deleteShopObjectNames);

		final SelectBox sbFullStrictDeletePlaceType = new SelectBox(game.skin);
		sbFullStrictDeletePlaceType.setItems(PlaceType.values());
		TextButton deleteStrictButton = new TextButton(game.strings.getString("delete"), game.skin);
		// DeleteObjectListener takes the type box, the place box, the game and the object box, in
		// that order.
		deleteStrictButton.addListener(new DeleteObjectListener(this, sbFullStrictDeleteLocationObjectType,
				sbFullStrictDeletePlaceType, game, sbFullStrictDeleteShopObject));
		SpaceUtils.addSizedCell(taskTable, deleteStrictButton, 3);
		SpaceUtils.addSizedCell(taskTable, sbFullStrictDeleteLocationObjectType, 3);
		SpaceUtils.addSizedCell(taskTable, sbFullStrictDeleteShopObject, 3);
		SpaceUtils.addSizedCell(taskTable, sbFullStrictDeletePlaceType, 3);

		taskTable.row();


//		end delete debugScreen block design

		backTable = new Table(game.skin);
		// The back table is anchored at the bottom left and stretched across the container's
		// width.
		backTable.bottom().left();
		backButton = new TextButton(game.strings.getString("back"), game.skin);
		backButton.addListener(new ReturnToMenuListener(this, game));
		SpaceUtils.addSizedCell(backTable, backButton, 4);
		container.add(backTable).expandX().fillX();


		// Only container is added to the stage; every other widget is reached through it.
		stage.addActor(container);
	}

	/**
	 * Returns a one-element vector holding a level one step up or down, chosen by a coin flip and
	 * kept within 1 to 10. Going up from 10 yields 9, and going down from 1 yields 1 itself, so 1
	 * gives 1 or 2, 10 always gives 9, and 5 gives 4 or 6.
	 */
	public Vector<Integer> randomNeighbor(int level) {
		Vector<Integer> v = new Vector<Integer>();
		if (random.nextBoolean()) {
			if (level + 1 > 10) {
				v.add(level - 1);
			} else {
				v.add(level + 1);
			}
		} else {
			if (level - 1 < 1) {
				v.add(level);
			} else {
				v.add(level - 1);
			}
		}
		return v;
	}

	@Override
	public void dispose() {
		// Stage.dispose does not dispose a batch passed to its constructor, so the inherited batch
		// is left for its owner.
		stage.dispose();
	}

	@Override
	public void render(float delta) {
		// Only the color buffer is cleared; then actor actions advance by delta and the stage is
		// drawn.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show() {
		// Catching the back key keeps Android's back button from being passed to the system, and
		// making the stage the input processor lets its buttons receive clicks.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}
}
