/*
 * Generates random Find tasks for every station in the world from the debug screen's count, shop
 * type and maximum quantity fields. Each click loads all heavy locations, then makes count
 * attempts for each station. Each attempt draws a shop object at a level next to the location's
 * category and picks a random quantity and price. The task is registered both in the world's task
 * map and in the station's task list. It relies on DebugScreen for randomNeighbor and the shared
 * random generator.
 */
package com.obdaro.space.ui;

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

import java.util.Vector;

class GenerateTaskListener extends ClickListener {
	final DebugScreen screen;
	private final TextField countField;
	private final SelectBox typeBox;
	private final TextField quantityField;
	private final Game game;

	GenerateTaskListener(DebugScreen screen, TextField tfCount, SelectBox sbType, TextField tfQuantity, Game game) {
		this.screen = screen;
		countField = tfCount;
		typeBox = sbType;
		quantityField = tfQuantity;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// A blank or non-numeric field generates nothing.
		int count, maxQuantity;
		try {
			count = Integer.parseInt(countField.getText());
			maxQuantity = Integer.parseInt(quantityField.getText());
		} catch (NumberFormatException e) {
			return;
		}
		// The cast holds because DebugScreen fills this box with ShopType values.
		ShopType sType = (ShopType) typeBox.getSelected();

		// Every location is loaded first, so the new tasks reach all of them.
		game.loadAllLocationHeavy();

		for (String locationName : game.worldObject.h_location_heavy.keySet()) {
			//Origin
			LocationLight orLocation = game.worldObject.h_location_light.get(locationName);
			//Location the origin contains
			LocationHeavy inLocation = game.worldObject.h_location_heavy.get(locationName);
			//Every object of the inner location
			for (String objectKey : inLocation.h_location_object.keySet()) {
				LocationObjectExample dstObject = inLocation.h_location_object.get(objectKey);


				//Only stations get tasks
				if (dstObject.getType() == LocationObjectType.Station) {
					// vShopObject collects the objects already given to this station, and is
					// passed to getRandomShopObject on every draw.
					Vector<ShopObject> vShopObject = new Vector<ShopObject>();
					int counter = 0;
					// A do-while makes at least one attempt, so a count of 0 or less still yields
					// one attempt per station. counter counts attempts, not tasks added.
					do {
						Task task = new Task();
						task.setType(TaskType.Find);
						task.setDescription("");
						task.setStation(objectKey);
						task.h_shop_object.clear();
						Vector<ShopType> vShopType = new Vector<ShopType>();
						vShopType.add(sType);
						//A level next to the location's category, within 1 to 10
						Vector<Integer> vLevels = screen.randomNeighbor(orLocation.category);
						ShopObject object = game.worldObject.getRandomShopObject(vLevels, vShopType, vShopObject, null);
						if (object != null) {
							// Quantity c runs from 1 to maxQuantity, so maxQuantity must be at
							// least 1, or nextInt throws IllegalArgumentException.
							int c = screen.random.nextInt(maxQuantity) + 1;
							task.h_shop_object.put(object.getName(), c);
							// The price is the object's price times c times 2 or 3; price 10 with
							// c 4 gives 80 or 120.
							task.setPrice(object.getPrice() * c * (screen.random.nextInt(2) + 2));
							// An object named X with c 4 gives the name Find#X#4t, so only the
							// same object with the same quantity collides.
							String taskName = "Find#" + object.getName() + "#" + c + "t";
							task.setName(taskName);
							// An existing name is skipped: nothing is added, and the object is not
							// recorded as used for this station.
							if (!game.worldObject.h_task.containsKey(taskName)) {
								vShopObject.add(object);
								dstObject.v_task.add(taskName);
								// task.name is the name set just above, so the map key and the
								// station's list entry match.
								game.worldObject.h_task.put(task.name, task);
							}
						}
					} while (++counter < count);
				}
			}
		}

	}

}
