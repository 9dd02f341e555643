/*
 * Generates shipping tasks for every station. Each task asks for a number of crates of a randomly
 * drawn shop item of the selected shop type to be delivered to a nearby location. Each station
 * gets xTasks attempts. An attempt draws an item from categories around the location's, picks an
 * amount and a target, and builds the task name from them; the task is registered only if that
 * name is new. Registering tags every station in the target location, adds the name to the source
 * station's task list and stores the task in the world's task map.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.Task;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.object_data.type.TaskType;

import java.util.LinkedHashMap;
import java.util.Vector;

class ShippingTaskListener extends ClickListener {
	private final TextField countField, quantityField;
	private final SelectBox shopTypeBox;
	private final Game game;
	final DebugScreen owner;
	
	ShippingTaskListener(DebugScreen _owner, TextField _countField, SelectBox _shopTypeBox, TextField _quantityField, Game _game) {
		owner = _owner;
		countField = _countField;
		shopTypeBox = _shopTypeBox;
		quantityField = _quantityField;
		game = _game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// A field that is not an integer generates nothing; quantity must be at least 1 because
		// nextInt needs a positive bound.
		int xTasks, countObjects;
		try {
			xTasks = Integer.parseInt(countField.getText());
			countObjects = Integer.parseInt(quantityField.getText());
		} catch (NumberFormatException e) {
			return;
		}
		ShopType shopType = (ShopType)shopTypeBox.getSelected();

		game.loadAllLocationHeavy();
		for (String planetName : game.worldObject.h_location_heavy.keySet()) {
			LocationLight ll = game.worldObject.h_location_light.get(planetName);
			LocationHeavy lh = game.worldObject.h_location_heavy.get(planetName);
			for (String locationObjectName : lh.h_location_object.keySet()) {
				LocationObjectExample lo = lh.h_location_object.get(locationObjectName);
				if (lo.getType()!=LocationObjectType.Station) continue;
				// Items used for this station's registered tasks are collected here and passed
				// into later draws.
				Vector<ShopObject> v_shop_object = new Vector<ShopObject>();
				int xadd = 0;
				// xadd grows on every attempt, so a null draw or a duplicate name still uses up
				// one of the xTasks attempts, and at least one attempt is made.
				do {
					Task t = new Task();
					t.setType(TaskType.Shipping);
					t.setDescription("");
					t.setStation(locationObjectName);
					t.h_shop_object.clear();
					Vector<ShopType> v_type = new Vector<ShopType>();
					v_type.add(shopType);
					Vector<Integer> v_category = owner.randomNeighbor(ll.category);
					ShopObject so = game.worldObject.getRandomShopObject(v_category, v_type, v_shop_object, null);
					if (so!=null) {
						// Crate count is 1 to countObjects.
						int countCrate = owner.random.nextInt(countObjects)+1;
						
						t.h_shop_object.put(so.getName(), countCrate);
						// The reward is price times crates times 2 or 3, so an item priced 40 in 5
						// crates pays 400 or 600.
						t.setPrice(so.getPrice()*countCrate*(owner.random.nextInt(2)+2));
						
						// The target location is chosen by getNearLocation with 9 as its second
						// argument.
						LocationLight llStation = game.worldObject.getNearLocation(ll, 9);
						// The name is built from item, crate count and target, so a later attempt
						// with the same three gives the same name and is dropped by the check
						// below.
						String name = "Shipping#"+so.getName()+"#"+countCrate+"t#in#"+llStation.getName();
						Gdx.app.log("app", llStation.getName()+" = "+name);
						t.setName(name);
						if (!game.worldObject.h_task.containsKey(name)) {
							LocationHeavy lhs = game.worldObject.h_location_heavy.get(llStation.getName());
							// Every station in the target location gets the name in
							// v_component_task; RemoveTasksListener strips these tags from
							// stations again.
							LinkedHashMap<String, LocationObjectExample> h_los = lhs.getLocationObject(LocationObjectType.Station);
							for (String id_los : h_los.keySet()) {
								LocationObjectExample los = h_los.get(id_los);
								los.v_component_task.add(name);
							}
							v_shop_object.add(so);
							lo.v_task.add(name);
							game.worldObject.h_task.put(t.name, t);
						}
					}
					xadd ++;
				} while (xadd<xTasks);
			}
		}
	}
}
