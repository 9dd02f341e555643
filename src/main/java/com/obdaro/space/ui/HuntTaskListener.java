/*
 * Generates hunt tasks for every station and places the ships to be hunted in nearby locations.
 * For each task it draws a random group of ships of the race opposed to the station (Human against
 * Alien, and the reverse) and prices the task from those ships' first shop items. The task is
 * named by count, race and target location, then registered in the world's task map and the
 * station's task list. New ships are collected per target location in h_new_los and added only
 * after the current location's objects have all been looped over.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.Task;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.TaskType;

import java.util.LinkedHashMap;
import java.util.Vector;

class HuntTaskListener extends ClickListener {
	private final TextField countField, quantityField;
	private final Game game;
	final DebugScreen owner;
	
	HuntTaskListener(DebugScreen _owner, TextField _countField, TextField _quantityField, Game _game) {
		owner = _owner;
		countField = _countField;
		quantityField = _quantityField;
		game = _game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// A field that is not an integer generates nothing.
		int xTasks, countObjects;
		try {
			xTasks = Integer.parseInt(countField.getText());
			countObjects = Integer.parseInt(quantityField.getText());
		} catch (NumberFormatException e) {
			return;
		}

		game.loadAllLocationHeavy();
		// Loops over the light-location names and uses each name to fetch the matching heavy data.
		for (String planetName : game.worldObject.h_location_light.keySet()) {
			LocationLight ll = game.worldObject.h_location_light.get(planetName);
			LocationHeavy lh = game.worldObject.h_location_heavy.get(planetName);
			LinkedHashMap<String,Vector<LocationObjectExample>> h_new_los = new LinkedHashMap<String,Vector<LocationObjectExample>>();
			for (String locationObjectName : lh.h_location_object.keySet()) {
				LocationObjectExample lo = lh.h_location_object.get(locationObjectName);
				if (lo.getType()!=LocationObjectType.Station) continue;

				Race race = null;
				// Only Human and Alien stations get an opposing race; for any other race, race
				// stays null.
				if (lo.getRace()==Race.Human) race=Race.Alien;else
				if (lo.getRace()==Race.Alien) race=Race.Human;
				
				int xadd = 0;
				int xpvz = 0;
				// xadd counts tasks actually added, and xpvz counts attempts since the last bump.
				// A duplicate name adds nothing, so after more than 100 attempts xadd is raised
				// anyway, which ends the loop even when no new name turns up.
				do {
					xpvz ++;
					Task t = new Task();
					t.setType(TaskType.Hunt);
					t.setDescription("");
					t.setStation(locationObjectName);
					
					Vector<Integer> v_category = new Vector<Integer>();
					// Ships may be of any category from 1 up to the location's own, so a
					// category-3 location allows 1, 2 and 3.
					for (int category=1; category<=ll.category; category++) {
						v_category.add(category);
					}
					
					// Each task asks for between 1 and countObjects ships.
					int objectCount = 1+owner.random.nextInt(countObjects);
					Vector<LocationObject> v_los = new Vector<LocationObject>();
					int taskPrice = 0;
					for (int o=0; o<objectCount; o++) {
						LocationObject los = game.worldObject.getRandomLocationObject(v_category, LocationObjectType.Ship, new Vector<LocationObject>(), race);
						v_los.add(los);
						ShopObject so = los.getFirstShopObject();
						if (so!=null) {
							taskPrice += so.getPrice();
						}
					}
					// The target location comes from getNextLocation with a random second argument
					// from 1 to 3.
					LocationLight llStation = game.worldObject.getNextLocation(ll, owner.random.nextInt(3)+1);
					String name = "Kill#"+objectCount+"#"+race.name()+"#in#"+llStation.getName();
					t.setName(name);
					// The reward is the summed ship price divided by 15 or 16, so ships worth 3200
					// in total give 213 or 200.
					t.setPrice( taskPrice/(owner.random.nextInt(2)+15) );

					// A name already in h_task makes this attempt a duplicate: nothing is
					// registered or placed, and xadd does not grow.
					if (!game.worldObject.h_task.containsKey(name)) {
						lo.v_task.add(name);
						game.worldObject.h_task.put(name, t);
						Vector<LocationObjectExample> v_enemy = null;
						if (h_new_los.containsKey(llStation.getName())) {
							v_enemy = h_new_los.get(llStation.getName());
						} else {
							v_enemy = new Vector<LocationObjectExample>();
						}
						
						// All ships of one task share one random quadrant. x moves outward by 150
						// per ship from ±3000, and y moves by 150 per task already added. For
						// example, the third ship of the second added task on the plus side sits
						// at (3300, 3150).
						boolean plusX = owner.random.nextBoolean();
						boolean plusY = owner.random.nextBoolean();
						
						for (int o=0; o<v_los.size(); o++) {
							LocationObject los = v_los.get(o);
							LocationObjectExample loe = los.createExample();
							if (plusX) loe.setX(3000+o*150);
							else loe.setX(-3000-o*150);
							if (plusY) loe.setY(3000+xadd*150);
							else loe.setY(-3000-xadd*150);
							// Tagging the ship with the task name in v_component_task is what
							// RemoveTasksListener later uses to find and delete it.
							loe.v_component_task.add(name);
							v_enemy.add(loe);
						}
						
						Gdx.app.log("app", llStation.getName()+" : "+name+" : "+v_enemy.size());
						h_new_los.put(llStation.getName(), v_enemy);
						xadd ++;
					}
					if (xpvz>100) {
						xadd += 1;
						xpvz = 0;
					}
				} while (xadd<xTasks);
			}
			// Placement happens here, after the loop over this location's objects has finished.
			for (String nameLocation : h_new_los.keySet()) {
				Vector<LocationObjectExample> v_enemy = h_new_los.get(nameLocation);
				for (int i=0; i<v_enemy.size(); i++) {
					LocationObjectExample enemy = v_enemy.get(i);
					game.worldObject.h_location_heavy.get(nameLocation).addLocationObject(enemy);
				}
			}
		}
	}
}
