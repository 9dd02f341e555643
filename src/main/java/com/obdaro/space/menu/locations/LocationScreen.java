/*
 * Builds an editor screen for the cargo and tasks of one space object, in one of two modes chosen
 * by whether locationObject is null. With a location object, only the cargo tab and that object's
 * name are shown; otherwise the example object is edited through properties, cargo and task tabs.
 * Every tab switch goes through showTab, which rebuilds the tab from the model and refills
 * rootTable. The listeners in this package change the model and then call showTab again. Scroll
 * offsets live in listScrollY and detailScrollY so that a rebuilt tab opens at the same place, and
 * listeners store them before calling showTab.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ObjectWorld;
import com.obdaro.space.object_data.Player;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.Task;
import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.object_data.type.TaskType;
import com.obdaro.space.ui.BaseScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class LocationScreen extends BaseScreen {

	/**
	 * This is the right-hand catalog table, created anew by buildCargoTab and buildTaskTab.
	 */
	Table listTable;
	/**
	 * These are recreated on every cargo or task build, and listeners read their current offsets
	 * from them before the next rebuild.
	 */
	ScrollPane listScrollPane, detailScrollPane;

	public LocationObjectExample exampleObject;
	/**
	 * showTab and buildCargoTab choose their layout and data source by whether this is null.
	 */
	public LocationObject locationObject;
	/**
	 * AddTaskListener writes this into tasks, and PlayerCheckListener removes the object with this
	 * name from the heavy location.
	 */
	public String stationName;

	ObjectWorld world;
	Player player;

	final Button backButton;
	final Button cargoButton;
	final Button taskButton;
	/**
	 * This button is placed only in example-object mode.
	 */
	Button propertiesButton = null;

	Table rootTable;

	float savedScrollX = 0.0f;
	/**
	 * These vertical offsets are restored into the freshly built panes and keep their last stored
	 * values across rebuilds.
	 */
	float detailScrollY = 0.0f, listScrollY = 0.0f;

	/**
	 * This is kept as a field so TargetFieldListener can read its text, and it is replaced each
	 * time the properties tab is built.
	 */
	public TextField targetField;

	/**
	 * Registers the screen as game.locationScreen and builds the stage on an 800 by 480
	 * FillViewport that shares the base screen's batch. It creates the header buttons once so
	 * every rebuild reuses them.
	 */
	public LocationScreen(final Game game, String stationName, LocationObject locationObject, LocationObjectExample exampleObject) {
		super(game);

		this.exampleObject = exampleObject;
		this.locationObject = locationObject;

		this.stationName = stationName;

		world = game.worldObject;

		player = game.playerModel;

		game.locationScreen = this;

		FillViewport viewport = new FillViewport(800.0f, 480.0f);
		stage = new Stage(viewport, batch);

		rootTable = new Table(game.skin);

		backButton = new TextButton(game.strings.getString("back"), game.skin);
		backButton.addListener(new BackButtonListener(this,locationObject,game));

		propertiesButton = new TextButton(game.strings.getString("Properties"), game.skin);
		propertiesButton.addListener(new PropertiesTabListener(this));

		cargoButton = new TextButton(game.strings.getString("Cargo"), game.skin);
		cargoButton.addListener(new CargoTabListener(this));

		taskButton = new TextButton(game.strings.getString("Task"), game.skin);
		taskButton.addListener(new TaskButtonListener(this));

		// The buttons must exist before this call, since showTab places them.
		showTab("cargo");
	}

	/**
	 * Accepts "cargo", "properties" or "task". rootTable is cleared before refilling, so cells
	 * from the previous tab do not pile up.
	 */
	public void showTab(String tab) {
		Table tab_table = null;

		if (tab.equals("cargo")) {
			tab_table = buildCargoTab();
		} else if (tab.equals("properties")) {
			tab_table = buildPropertiesTab();
		} else if (tab.equals("task")) {
			tab_table = buildTaskTab();
		}

		if (locationObject != null) {
			rootTable.clear();
			rootTable.setFillParent(true);

			// The location-mode header holds only the cargo button beside the location name, which
			// is looked up as a string key.
			rootTable.add(cargoButton).width(100).height(30).left();
			rootTable.add(game.strings.getString(locationObject.getName())).width(100).height(30).center().expandX();
			rootTable.row();

			// The tab spans four columns to match the four header cells of example mode.
			rootTable.add(tab_table).colspan(4).fill().expand().left().top();
			rootTable.row();

			rootTable.add(backButton).width(100).height(30).left();
			rootTable.add();
			rootTable.add();
		} else {
			rootTable.clear();
			rootTable.setFillParent(true);
			rootTable.add(propertiesButton).width(100).height(30).left();
			rootTable.add(cargoButton).width(100).height(30).left();
			rootTable.add(taskButton).width(100).height(30).left();
			// The example name is shown as typed, not translated, so name edits appear only after
			// the next rebuild.
			rootTable.add(exampleObject.getName()).width(100).height(30).center().expandX();

			rootTable.row();
			rootTable.add(tab_table).colspan(4).fill().expand().left().top();
			rootTable.row();
			rootTable.add(backButton).width(100).height(30).left();

			rootTable.add();

			rootTable.add();
		}

		stage.addActor(rootTable);
	}

	/**
	 * Builds a two-column cargo view. The left column lists what the object holds, grouped by
	 * place, shop type and box; the right column lists the world catalog with buttons that put
	 * items onto the object. Held data comes from locationObject when it is set, otherwise from
	 * exampleObject.
	 */
	public Table buildCargoTab() {

		Table t = new Table();

		Table detailTable = new Table(game.skin);
		detailTable.left().top();

		// The maps nest as place, then shop type, then box name, then object, then attributes such
		// as Amount and Price.
		LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>> h_shop_object_box_type_place = null;
		if (locationObject != null) {
			h_shop_object_box_type_place = locationObject.h_shop_object_box_type_place;
		} else if (exampleObject != null) {
			h_shop_object_box_type_place = exampleObject.h_shop_object_box_type_place;
		}
		for (PlaceType pt : h_shop_object_box_type_place.keySet()) {
			LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object_box_type = h_shop_object_box_type_place.get(pt);

			// Mounted gets no place header, and other places get a gray header only if their boxes
			// hold at least one object in total. For example, a hold with boxes of 1 and 2 objects
			// gives n = 3 and a header, while empty boxes give n = 0 and none.
			if (pt != PlaceType.Mounted) {
				int n = 0;
				for (ShopType st : h_shop_object_box_type.keySet()) {
					LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = h_shop_object_box_type.get(st);

					for (String box : h_shop_object_box.keySet()) {
						LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object = h_shop_object_box.get(box);
						n += h_shop_object.size();
					}

				}

				if (n > 0) {
					Label label = new Label(game.strings.getString(pt.toString()), game.skin);
					SpaceUtils.addBackedRow(detailTable, label, Color.GRAY, 4);
				}
			}

			for (ShopType st : h_shop_object_box_type.keySet()) {
				LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = h_shop_object_box_type.get(st);

				// The blue header depends on the number of boxes, not objects, so a shop type
				// whose boxes are all empty still gets one.
				if (h_shop_object_box.size() > 0) {
					Label label = new Label(game.strings.getString(st.toString()), game.skin);
					SpaceUtils.addBackedRow(detailTable, label, Color.BLUE, 4);
				}

				for (String box : h_shop_object_box.keySet()) {
					LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object = h_shop_object_box.get(box);

					for (ShopObject so : h_shop_object.keySet()) {
						LinkedHashMap<Attribute, Integer> h_attributes = h_shop_object.get(so);

						Image image = new Image(Game.getRegion(so.getImage()));
						SpaceUtils.addSizedCell(detailTable, image, 1);

						Table table = new Table(game.skin);
						Label label_name = new Label(game.strings.getString(so.getName()), game.skin);
						table.add(label_name).expandX().left();
						table.row();
						Label label_amount = new Label("" + h_attributes.get(Attribute.Amount), game.skin);
						table.add(label_amount).expandX().left();
						SpaceUtils.addSizedCell(detailTable, table, 2);

						// Only shop prices are editable; PriceFieldListener receives this item's
						// attribute map along with the field. Other places get an empty label so
						// the columns stay aligned.
						if (pt == PlaceType.Shop) {
							TextField text_price = new TextField("" + h_attributes.get(Attribute.Price), game.skin);
							text_price.setTextFieldListener(new PriceFieldListener(this, h_attributes, text_price));
							SpaceUtils.addSizedCell(detailTable, text_price, 1);
						} else {
							Label label_price = new Label("", game.skin);
							SpaceUtils.addSizedCell(detailTable, label_price, 1);
						}

						Button next = new TextButton("", game.skin);
						next.clearChildren();
						next.add(new Image(Game.getRegion("next")));
						// The remove button carries the place and box, so the listener can find
						// this exact entry.
						next.addListener(new RemoveObjectListener(this, so, pt, box));
						SpaceUtils.addSizedCell(detailTable, next, 3);
						detailTable.row();
					}
				}
			}
		}

		listTable = new Table(game.skin);
		listTable.left().top();

		ObjectWorld world = game.worldObject;

		// The catalog side goes through every shop type in enum order, with names sorted
		// alphabetically within each type.
		for (ShopType st : ShopType.values()) {
			LinkedHashMap<String, ShopObject> h_shop_object = world.getShopObject(st, null);

			// The header is added before filtering, so a type whose items are all filtered out
			// still shows it.
			if (h_shop_object.size() > 0) {
				Label label = new Label(game.strings.getString(st.toString()), game.skin);
				SpaceUtils.addBackedRow(listTable, label, Color.BLUE, 4);
			}

			Set<String> s = h_shop_object.keySet();
			List<String> list = new ArrayList<String>(s);
			Collections.sort(list);
			for (String name : list) {
				ShopObject so = h_shop_object.get(name);

				// Корабли, оружие и щиты доступны только объектам той же расы
				if ((so.getType() != ShopType.Ship && so.getType() != ShopType.Weapon && so.getType() != ShopType.MainWeapon && so.getType() != ShopType.HeavyShell && so.getType() != ShopType.Shield) ||
						(locationObject != null ? locationObject.getRace() == so.getRace()
								: exampleObject == null || exampleObject.getRace() == so.getRace())) {
				} else {
					// This is reached only when a restricted type fails the race check; with
					// neither object set, every item is kept.
					continue;
				}

				// На станции скрываются предметы выше категории текущей локации, кроме категории 999
				if (locationObject != null
						? locationObject.getType() == LocationObjectType.Station && so.getCategory() > game.currentLocation.category && so.getCategory() != 999
						: exampleObject != null && exampleObject.getType() == LocationObjectType.Station && so.getCategory() > game.currentLocation.category && so.getCategory() != 999) {
					// This check applies only when the object is a station. For example, a current
					// location category of 3 hides a category 5 item but keeps items of category 3
					// or lower and category 999.
					continue;
				}

				Image image = new Image(Game.getRegion(so.getImage()));
				SpaceUtils.addSizedCell(listTable, image, 1);

				Table table = new Table(game.skin);
				table.setFillParent(true);
				table.left().top();
				Label label = new Label(game.strings.getString(so.getName()), game.skin);
				table.add(label).expand().fill().left();
				table.row();
				label = new Label(SpaceUtils.formatPrice(so.getPrice()), game.skin);
				table.add(label).expand().fill().left();
				SpaceUtils.addSizedCell(listTable, table, 2);

				Table table_button = new Table(game.skin);
				table_button.left().top();
				Button button = new TextButton("", game.skin);
				button.clearChildren();
				button.add(new Image(Game.getRegion("mounted")));
				// Mount and hold buttons appear for every listed item, while station and shop
				// buttons appear only when the object is a station.
				button.addListener(new MountObjectListener(this, so));
				table_button.add(button).width(25).height(25).top().left();

				button = new TextButton("", game.skin);
				button.clearChildren();
				button.add(new Image(Game.getRegion("hold")));
				button.addListener(new HoldObjectListener(this, so));
				table_button.add(button).width(25).height(25);
				table_button.row();

				if (locationObject != null) {
					if (locationObject.getType() == LocationObjectType.Station) {
						button = new TextButton("", game.skin);
						button.clearChildren();
						button.add(new Image(Game.getRegion("space_station")));
						// These are the location-mode station buttons. The example-mode branch
						// below uses AddStationObjectListener and BuyShopObjectListener instead,
						// and the latter buys at a jittered price.
						button.addListener(new StationObjectListener(this, so));
						table_button.add(button).width(25).height(25);

						button = new TextButton("", game.skin);
						button.clearChildren();
						button.add(new Image(Game.getRegion("shop")));
						button.addListener(new AddShopObjectListener(this, so));
						table_button.add(button).width(25).height(25);
					}
				} else {
					if (exampleObject.getType() == LocationObjectType.Station) {
						button = new TextButton(game.strings.getString("station"), game.skin);
						button.clearChildren();
						button.add(new Image(Game.getRegion("space_station")));
						button.addListener(new AddStationObjectListener(this, so));
						table_button.add(button).width(25).height(25);

						button = new TextButton(game.strings.getString("shop"), game.skin);
						button.clearChildren();
						button.add(new Image(Game.getRegion("shop")));
						button.addListener(new BuyShopObjectListener(this, so));
						table_button.add(button).width(25).height(25);
					}
				}
				SpaceUtils.addSizedCell(listTable, table_button, 3);
				listTable.row();

			}
		}

		listScrollPane = new ScrollPane(listTable, game.skin);
		listScrollPane.setSmoothScrolling(true);
		// layout computes the scroll limits before setScrollY, which clamps to them, so the stored
		// offset is not lost to a zero limit.
		listScrollPane.layout();
		listScrollPane.setScrollY(listScrollY);
		listScrollPane.setSmoothScrolling(false);

		detailScrollPane = new ScrollPane(detailTable, game.skin);
		detailScrollPane.setSmoothScrolling(true);
		detailScrollPane.layout();
		detailScrollPane.setScrollY(detailScrollY);
		detailScrollPane.setSmoothScrolling(false);

		// The two 400-wide columns fill the 800-unit viewport width.
		t.add(detailScrollPane).width(400).fillY().expand();
		t.add(listScrollPane).width(400).fillY().expand();

		return t;
	}

	/**
	 * Builds the properties tab, which reads and edits only exampleObject: the player flag, the
	 * name, and the target with a button that leaves for the map. Each field's listener writes
	 * straight into exampleObject.
	 */
	public Table buildPropertiesTab() {

		Table table = new Table(game.skin);
		table.top().left();

		CheckBox checkPC = new CheckBox("Player", game.skin);
		checkPC.setChecked(exampleObject.isPlayer());
		checkPC.addListener(new PlayerCheckListener(this, checkPC));
		table.add(checkPC).colspan(2).fill();
		table.row();

		TextField textName = new TextField(exampleObject.getName(), game.skin);
		textName.setTextFieldListener(new NameFieldListener(this, textName));
		table.add(game.strings.getString("Name")).fill();
		table.add(textName).fill();
		table.row();

		targetField = new TextField(exampleObject.target, game.skin);
		targetField.setTextFieldListener(new TargetFieldListener(this));
		table.add(game.strings.getString("Target")).fill();
		table.add(targetField).fill();
		TextButton selectTargetButton = new TextButton(game.strings.getString("Select target"), game.skin);
		table.add(selectTargetButton).fill();
		selectTargetButton.addListener(new SelectTargetListener(this));
		table.row();
		table.row();

		return table;
	}

	/**
	 * Lists the example object's tasks on the left and, on the right, the world tasks not yet
	 * bound to any station.
	 */
	public Table buildTaskTab() {

		Table t = new Table();


		Table detailTable = new Table(game.skin);
		detailTable.left().top();

		Vector<String> v_task = exampleObject.v_task;

		// Names with no entry in world.h_task are dropped from v_task as they are met, and o--
		// keeps the index on the element that slid into the gap. For example, with [a, b, c] and b
		// missing, b is removed and the next pass reads c at index 1.
		for (int o = 0; o < v_task.size(); o++) {
			String name = v_task.get(o);
			Task task = world.h_task.get(name);
			if (task == null) {
				v_task.remove(o);
				o--;
				continue;
			}

			Label label = new Label(game.strings.getPhrase(task.getName()), game.skin);
			label.setFillParent(true);
			label.setWrap(true);
			SpaceUtils.addSizedCell(detailTable, label, 2);

			label = new Label(SpaceUtils.formatPrice(task.getPrice()), game.skin);
			SpaceUtils.addSizedCell(detailTable, label, 3);

			TextButton next = new TextButton(game.strings.getString("Back station"), game.skin);
			next.clearChildren();
			next.add(new Image(Game.getRegion("next")));
			next.addListener(new RemoveTaskListener(this, name, task));
			SpaceUtils.addSizedCell(detailTable, next, 3);
			detailTable.row();
		}

		listTable = new Table(game.skin);
		listTable.left().top();

		ObjectWorld world = game.worldObject;

		TaskType[] taskTypes = TaskType.values();
		for (TaskType taskType : taskTypes) {
			LinkedHashMap<String, Task> h_task = world.getTask(taskType);

			// A type header appears only when at least one of its tasks has an empty station,
			// meaning it is unassigned.
			boolean exist = false;
			Set<String> s = h_task.keySet();
			for (String name : s) {
				Task task = h_task.get(name);
				if (task.getStation().equals("")) {
					exist = true;
					break;
				}
			}

			if (exist) {
				Label label = new Label(game.strings.getString(taskType.toString()), game.skin);
				SpaceUtils.addBackedRow(listTable, label, Color.BLUE, 6);
			}

			s = h_task.keySet();
			List<String> list = new ArrayList<String>(s);
			Collections.sort(list);
			// Only unassigned tasks are listed, and AddTaskListener binds one to this station,
			// which moves it to the left column on rebuild.
			for (String name : list) {
				Task task = h_task.get(name);
				if (task.getStation().equals("")) {
				} else {
					continue;
				}

				TextButton next = new TextButton(game.strings.getString("mounted"), game.skin);
				next.clearChildren();
				next.add(new Image(Game.getRegion("previous")));
				next.addListener(new AddTaskListener(this, name, task));
				SpaceUtils.addSizedCell(listTable, next, 3);

				Label label = new Label(game.strings.getPhrase(task.getName()), game.skin);
				label.setFillParent(true);
				label.setWrap(true);
				SpaceUtils.addSizedCell(listTable, label, 2);

				label = new Label(SpaceUtils.formatPrice(task.getPrice()), game.skin);
				SpaceUtils.addSizedCell(listTable, label, 3);
				listTable.row();

			}
		}

		listScrollPane = new ScrollPane(listTable, game.skin);
		listScrollPane.setSmoothScrolling(true);
		// This is the same scroll restore as in the cargo tab: layout runs first so setScrollY is
		// not clamped to zero.
		listScrollPane.layout();
		listScrollPane.setScrollY(listScrollY);
		listScrollPane.setSmoothScrolling(false);

		detailScrollPane = new ScrollPane(detailTable, game.skin);
		detailScrollPane.setSmoothScrolling(true);
		detailScrollPane.layout();
		detailScrollPane.setScrollY(detailScrollY);
		detailScrollPane.setSmoothScrolling(false);

		t.add(detailScrollPane).width(400).fillY().expand();
		t.add(listScrollPane).width(400).fillY().expand();

		return t;

	}


	@Override
	public void show() {
		// Captures the back key and routes input to the stage so the tab buttons receive touches.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		// Clears the frame, then advances and draws the stage.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(delta);
		stage.draw();
	}
}
